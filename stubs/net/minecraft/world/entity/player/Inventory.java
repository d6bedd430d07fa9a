// Stand-in for the host (Minecraft 1.20.1): a player's 36 slots, hotbar 0-8 then the main 9-35.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player player;
    public final Player f_35978_;

    public Inventory(Player player) {
        super(36);
        this.player = player;
        this.f_35978_ = player;
    }

    /** Puts the stack in the first empty slot; false when the inventory is full. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < getContainerSize(); i++) {
            if (getItem(i).isEmpty()) {
                setItem(i, stack);
                return true;
            }
        }
        return false;
    }
}
