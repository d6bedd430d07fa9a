/*
 * Holds one fish collector recipe per bait stack. buildAll supplies the fixed set of four that the
 * plugin registers.
 */
package com.brirolin.jei;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FishCollectorRecipe {
    private final ItemStack bait;

    public FishCollectorRecipe(ItemStack bait) {
        this.bait = bait;
    }

    public ItemStack getBait() {
        return bait;
    }

    public static List<FishCollectorRecipe> buildAll() {
        // Returns a new immutable list of four single-item recipes, one per bait. Adding a bait
        // means adding an entry here.
        return List.of(
            new FishCollectorRecipe(new ItemStack(Items.f_41910_)),
            new FishCollectorRecipe(new ItemStack(Items.f_41867_)),
            new FishCollectorRecipe(new ItemStack(Items.f_42094_)),
            new FishCollectorRecipe(new ItemStack(Items.f_41868_))
        );
    }
}
