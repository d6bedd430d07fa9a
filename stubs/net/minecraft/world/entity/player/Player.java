// Stand-in for the host (Minecraft 1.20.1): a player with an inventory in a level.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    private final Inventory inventory;
    /**
     * Null until set; in the game it starts as the player's inventory menu.
     */
    public AbstractContainerMenu containerMenu;
    private double x, y, z;

    public Player(Level level) {
        this.level = level;
        this.inventory = new Inventory(this);
    }

    public Level level() { return level; }
    public Level m_9236_() { return level(); }

    public Inventory getInventory() { return inventory; }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public double distanceToSqr(double px, double py, double pz) {
        return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz);
    }
}
