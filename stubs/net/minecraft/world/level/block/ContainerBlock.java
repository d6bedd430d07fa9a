// Stand-in for the host (Minecraft 1.20.1): the vanilla storage blocks (chest, barrel, hopper,
// dropper) as one plain block kind that holds a container block entity.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.DropperBlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ContainerBlock extends Block implements EntityBlock {
    public enum Kind { CHEST, BARREL, HOPPER, DROPPER }

    private final Kind kind;

    public ContainerBlock(Properties properties, Kind kind) {
        super(properties);
        this.kind = kind;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return switch (kind) {
            case CHEST -> new ChestBlockEntity(pos, state);
            case BARREL -> new BarrelBlockEntity(pos, state);
            case HOPPER -> new HopperBlockEntity(pos, state);
            case DROPPER -> new DropperBlockEntity(pos, state);
        };
    }
}
