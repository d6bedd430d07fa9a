// Stand-in for the host (Minecraft 1.20.1): draws nothing, but keeps a list of what was drawn
// (textures, fills, strings, tooltips) in screen coordinates, so a run can show what a screen showed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Drawn(String kind, String what, int x, int y) {
        @Override public String toString() { return kind + " " + what + " at " + x + "," + y; }
    }

    private final PoseStack pose = new PoseStack();
    private final List<Drawn> drawn = new ArrayList<>();

    public List<Drawn> getDrawn() { return drawn; }

    public PoseStack pose() { return pose; }
    public PoseStack m_280168_() { return pose(); }

    private void add(String kind, String what, float x, float y) {
        drawn.add(new Drawn(kind, what, Math.round(pose.mapX(x)), Math.round(pose.mapY(y))));
    }

    /**
     * The u and v offsets are not recorded, so two regions of one texture drawn at one spot give
     * the same entry.
     */
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { add("texture", texture + " " + width + "x" + height, x, y); }
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { blit(texture, x, y, u, v, width, height); }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) { add("texture", texture + " " + width + "x" + height, x, y); }
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) { blit(texture, x, y, u, v, width, height, texWidth, texHeight); }

    /**
     * The corners are recorded as given, so an x2 below x1 shows a negative width, whereas
     * Minecraft swaps reversed corners before filling.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) { add("fill", String.format("#%08X %dx%d", color, x2 - x1, y2 - y1), x1, y1); }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { fill(x1, y1, x2, y2, color); }

    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        add("string", "\"" + text + "\"", x, y);
        return x + font.width(text);
    }
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { return drawString(font, text, x, y, color, shadow); }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) { return drawString(font, text.getString(), x, y, color, shadow); }
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { return drawString(font, text, x, y, color, shadow); }

    public void renderTooltip(Font font, Component text, int x, int y) { add("tooltip", text.toString(), x, y); }
    public void m_280557_(Font font, Component text, int x, int y) { renderTooltip(font, text, x, y); }

    public void renderComponentTooltip(Font font, List<Component> lines, int x, int y) { add("tooltip", lines.toString(), x, y); }
    public void m_280666_(Font font, List<Component> lines, int x, int y) { renderComponentTooltip(font, lines, x, y); }
}
