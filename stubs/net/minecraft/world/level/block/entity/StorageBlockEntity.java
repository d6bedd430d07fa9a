// Stand-in for the host (Minecraft 1.20.1, with Forge): a vanilla storage block entity whose slots
// are open to item handlers from every side.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import org.jetbrains.annotations.Nullable;

public abstract class StorageBlockEntity extends BlockEntity {
    private final ItemStackHandler items;
    private final LazyOptional<IItemHandler> handler;

    protected StorageBlockEntity(BlockPos pos, BlockState state, int size) {
        // getType thus returns null here, whereas Minecraft's storage block entities each carry
        // their own registered type.
        super(null, pos, state);
        this.items = new ItemStackHandler(size);
        this.handler = LazyOptional.of(() -> items);
    }

    public ItemStackHandler getItems() { return items; }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return cap == ForgeCapabilities.ITEM_HANDLER ? handler.cast() : super.getCapability(cap, side);
    }
}
