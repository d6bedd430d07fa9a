/*
 * Holds one crop harvester row for JEI: the seed input, the output item with its count, and an
 * optional bonus stack.
 */
package com.brirolin.jei;

import net.minecraft.world.item.ItemStack;

public class CropHarvesterRecipe {
    private final ItemStack seed;
    private final ItemStack output;
    private final int outputCount;
    private final ItemStack bonusOutput;

    public CropHarvesterRecipe(ItemStack seed, ItemStack output, int outputCount, ItemStack bonusOutput) {
        this.seed = seed;
        this.output = output;
        this.outputCount = outputCount;
        this.bonusOutput = bonusOutput;
    }

    public ItemStack getSeed() {
        return seed;
    }

    public ItemStack getOutput() {
        // Builds a new stack on each call from the item of output and outputCount, so the
        // constructor count wins. For example, a one-item output with outputCount 3 shows as a
        // stack of 3.
        return new ItemStack(output.m_41720_(), outputCount);
    }

    public ItemStack getBonusOutput() {
        return bonusOutput;
    }

    public boolean hasBonus() {
        // A null bonus counts as no bonus. Otherwise the stack's m_41619_ result decides, and the
        // category adds a bonus slot only when this returns true.
        return bonusOutput != null && !bonusOutput.m_41619_();
    }
}
