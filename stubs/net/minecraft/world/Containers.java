// Stand-in for the host (Minecraft 1.20.1): drops a container's stacks as items in the world.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void dropContents(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.getItem(i);
            // The game splits and scatters each stack, emptying it; this puts the slot's same
            // stack, unshrunk, into one entity.
            if (!stack.isEmpty()) level.addFreshEntity(new ItemEntity(level, pos, stack));
        }
    }
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        BlockPos pos = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        if (!stack.isEmpty()) level.addFreshEntity(new ItemEntity(level, pos, stack.split(stack.getCount())));
    }
    public static void m_19002_(Level level, BlockPos pos, Container container) { dropContents(level, pos, container); }
}
