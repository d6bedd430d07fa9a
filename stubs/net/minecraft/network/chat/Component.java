// Stand-in for the host (Minecraft 1.20.1): a chat or GUI text, translatable or literal.
package net.minecraft.network.chat;

public interface Component {
    /** The translation key, or the literal text. */
    String getString();

    MutableComponent copy();
    default MutableComponent m_6881_() { return copy(); }

    static MutableComponent translatable(String key) { return new MutableComponent(key, true); }
    static MutableComponent m_237115_(String key) { return translatable(key); }
    static MutableComponent empty() { return literal(""); }
    static MutableComponent literal(String text) { return new MutableComponent(text, false); }
    static MutableComponent m_237113_(String text) { return literal(text); }
}
