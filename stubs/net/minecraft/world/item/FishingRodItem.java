// Stand-in for the host (Minecraft 1.20.1): a damageable tool kind.
package net.minecraft.world.item;

public class FishingRodItem extends Item {
    public FishingRodItem(Properties properties) { super(properties); }
}
