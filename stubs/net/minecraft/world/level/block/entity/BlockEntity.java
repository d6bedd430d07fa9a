// Stand-in for the host (Minecraft 1.20.1, with Forge's capability hooks): data and behaviour kept
// at one block position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import org.jetbrains.annotations.Nullable;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable protected Level level;
    @Nullable protected Level f_58857_;
    protected final BlockPos worldPosition;
    protected final BlockPos f_58858_;
    private BlockState blockState;
    private boolean changed;
    private boolean remove;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }

    @Nullable public Level getLevel() { return level; }
    @Nullable public Level m_58904_() { return getLevel(); }
    public void setLevel(Level level) { this.level = level; this.f_58857_ = level; }

    public BlockPos getBlockPos() { return worldPosition; }
    public BlockPos m_58899_() { return getBlockPos(); }

    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState state) { this.blockState = state; }

    public void setChanged() { changed = true; }
    public void m_6596_() { setChanged(); }
    /**
     * Minecraft also marks the level as changed at pos and updates neighbours that read comparator
     * output; this stub only flags the block entity found at pos.
     */
    public static void setChanged(Level level, BlockPos pos, BlockState state) {
        BlockEntity be = level.getBlockEntity(pos);
        if (be != null) be.changed = true;
    }
    public static void m_155232_(Level level, BlockPos pos, BlockState state) { setChanged(level, pos, state); }

    /** Host side: true once setChanged ran since the last save. */
    public boolean isChanged() { return changed; }

    protected void saveAdditional(CompoundTag tag) { m_183515_(tag); }
    protected void m_183515_(CompoundTag tag) {}

    public void load(CompoundTag tag) { m_142466_(tag); }
    public void m_142466_(CompoundTag tag) {}

    public CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag);
        changed = false;
        return tag;
    }

    /**
     * Forge also offers capabilities attached to the block entity by events; this stub always
     * answers empty.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) { return LazyOptional.empty(); }

    public void invalidateCaps() {}

    public void setRemoved() { remove = true; invalidateCaps(); }
    public boolean isRemoved() { return remove; }
}
