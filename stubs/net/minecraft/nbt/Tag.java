// Stand-in for the host (Minecraft 1.20.1): any saved value.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
