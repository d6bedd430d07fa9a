// Stand-in for the host (Minecraft 1.20.1): a styled text; the host keeps no language table, so a
// translatable text shows its key.
package net.minecraft.network.chat;

import java.util.Objects;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String contents;
    private final boolean translatable;
    private ChatFormatting style;

    MutableComponent(String contents, boolean translatable) {
        this.contents = contents;
        this.translatable = translatable;
    }

    /**
     * A later call replaces the kept format, whereas Minecraft merges each format into the
     * existing style.
     */
    public MutableComponent withStyle(ChatFormatting formatting) {
        this.style = formatting;
        return this;
    }
    public MutableComponent m_130940_(ChatFormatting formatting) { return withStyle(formatting); }

    public ChatFormatting getStyle() { return style; }
    public boolean isTranslatable() { return translatable; }

    @Override public String getString() { return contents; }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(contents, translatable);
        copy.style = style;
        return copy;
    }

    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent m && m.contents.equals(contents) && m.translatable == translatable && m.style == style;
    }
    @Override public int hashCode() { return Objects.hash(contents, translatable, style); }
    @Override public String toString() { return (translatable ? "translatable{" : "literal{") + contents + (style != null ? ", " + style : "") + "}"; }
}
