// Stand-in for the host (Minecraft 1.20.1): a screen with its size and font.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int width;
    public int f_96543_;
    public int height;
    public int f_96544_;
    protected final Font font = new Font();
    protected final Font f_96547_ = font;

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    /** Host side: sizes the screen to the window and lays it out. */
    public final void init(int width, int height) {
        this.width = this.f_96543_ = width;
        this.height = this.f_96544_ = height;
        init();
    }

    protected void init() { m_7856_(); }
    protected void m_7856_() {}

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { m_88315_(graphics, mouseX, mouseY, partialTick); }
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    public void renderBackground(GuiGraphics graphics) { m_280273_(graphics); }
    public void m_280273_(GuiGraphics graphics) {}
}
