/*
 * Holds one tree cutter row for JEI: the sapling input, the log output with its count, the leaves,
 * and an optional apple stack.
 */
package com.brirolin.jei;

import net.minecraft.world.item.ItemStack;

public class TreeCutterRecipe {
    private final ItemStack sapling;
    private final ItemStack log;
    private final int logCount;
    private final ItemStack leaves;
    private final ItemStack apple;

    public TreeCutterRecipe(ItemStack sapling, ItemStack log, int logCount, ItemStack leaves, ItemStack apple) {
        this.sapling = sapling;
        this.log = log;
        this.logCount = logCount;
        this.leaves = leaves;
        this.apple = apple;
    }

    public ItemStack getSapling() {
        return sapling;
    }

    public ItemStack getLog() {
        // Builds a new stack on each call from the item of log and logCount. The plugin passes a
        // one-item log stack plus the tree's base log output, so a base output of 6 shows as a
        // stack of 6.
        return new ItemStack(log.m_41720_(), logCount);
    }

    public ItemStack getLeaves() {
        return leaves;
    }

    public ItemStack getApple() {
        return apple;
    }

    public boolean hasApple() {
        // A null apple counts as none. Otherwise m_41619_ decides. The plugin leaves this false
        // for trees with no bonus drops, and the category then omits the apple slot.
        return apple != null && !apple.m_41619_();
    }
}
