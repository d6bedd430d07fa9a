// Stand-in for the host (Minecraft 1.20.1): an immutable block position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public BlockPos relative(Direction d) { return new BlockPos(x + d.getStepX(), y + d.getStepY(), z + d.getStepZ()); }
    public BlockPos m_121945_(Direction d) { return relative(d); }
    public BlockPos below() { return relative(Direction.DOWN); }
    public BlockPos m_7495_() { return below(); }
    public BlockPos above() { return relative(Direction.UP); }

    @Override public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
