// Stand-in for the host (Minecraft 1.20.1): the game font, measured at 6 pixels a character.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) { return text.length() * 6; }
    public int m_92895_(String text) { return width(text); }
}
