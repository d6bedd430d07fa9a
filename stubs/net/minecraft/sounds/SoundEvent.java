// Stand-in for the host (Minecraft 1.20.1): a sound; the host plays nothing.
package net.minecraft.sounds;

public record SoundEvent(String name) {}
