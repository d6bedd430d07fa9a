// Stand-in for the host (Minecraft 1.20.1): a fixed number of item slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();
    ItemStack getItem(int slot);
    void setItem(int slot, ItemStack stack);
    default void m_6836_(int slot, ItemStack stack) { setItem(slot, stack); }
    default int getMaxStackSize() { return 64; }
    default void setChanged() {}
}
