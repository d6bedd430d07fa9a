// Stand-in for the host (Minecraft 1.20.1): an item stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ItemEntity(Level level, BlockPos pos, ItemStack item) {
    public ItemStack getItem() { return item; }
}
