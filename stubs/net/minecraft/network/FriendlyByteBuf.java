// Stand-in for the host (Minecraft 1.20.1): the extra data sent with an opened menu.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final Deque<Object> values = new ArrayDeque<>();

    public FriendlyByteBuf writeBlockPos(BlockPos pos) { values.add(pos); return this; }
    public BlockPos readBlockPos() { return (BlockPos) values.poll(); }
    public BlockPos m_130135_() { return readBlockPos(); }
}
