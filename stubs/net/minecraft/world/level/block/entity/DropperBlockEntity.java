// Stand-in for the host (Minecraft 1.20.1): the vanilla Dropper block entity with its 9 slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class DropperBlockEntity extends StorageBlockEntity {
    public DropperBlockEntity(BlockPos pos, BlockState state) { super(pos, state, 9); }
}
