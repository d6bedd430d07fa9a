// Stand-in for the host (Minecraft 1.20.1): one slot of a container shown in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container container;
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public int getSlotIndex() { return slot; }
    public int getContainerSlot() { return slot; }

    public ItemStack getItem() { return m_7993_(); }
    public ItemStack m_7993_() { return container.getItem(slot); }

    public boolean hasItem() { return m_6657_(); }
    public boolean m_6657_() { return !getItem().isEmpty(); }

    public void set(ItemStack stack) { m_5852_(stack); }
    public void m_5852_(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    public void setChanged() { m_6654_(); }
    public void m_6654_() { container.setChanged(); }

    public boolean mayPlace(ItemStack stack) { return m_5857_(stack); }
    public boolean m_5857_(ItemStack stack) { return true; }

    public boolean mayPickup(Player player) { return m_8010_(player); }
    public boolean m_8010_(Player player) { return true; }

    public void onTake(Player player, ItemStack stack) { m_142406_(player, stack); }
    public void m_142406_(Player player, ItemStack stack) { setChanged(); }

    public int getMaxStackSize() { return container.getMaxStackSize(); }
    public int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.getMaxStackSize()); }
}
