/*
 * Registers four Farmer's Delight seed-to-crop pairs with CropRegistry, each with an integer
 * count. Each pair is resolved through the Forge item registry first. A pair is added only when
 * both items resolve, so a missing or renamed item is skipped without an error.
 */
package com.brirolin.compat;

import com.brirolin.util.CropRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Farmer's Delight crop compatibility.
 * Registers common crop mappings if Farmer's Delight is loaded.
 */
public class FarmersDelightCropCompat {

    public static void register() {
        tryRegister("farmersdelight:tomato_seeds", "farmersdelight:tomato", 4);
        // The onion uses the same id as seed and output, so that one item both plants and is
        // produced.
        tryRegister("farmersdelight:onion", "farmersdelight:onion", 4);
        tryRegister("farmersdelight:cabbage_seeds", "farmersdelight:cabbage", 2);
        tryRegister("farmersdelight:rice_panicle", "farmersdelight:rice", 2);
    }

    /**
     * Looks up both ids in ForgeRegistries.ITEMS. It registers only when neither result is null or
     * Items.f_41852_, so one bad id drops the whole pair.
     */
    private static void tryRegister(String seedId, String outputId, int count) {
        try {
            // A malformed id string makes the ResourceLocation constructor throw. The catch below
            // swallows that, so register carries on with the next pair.
            Item seed = ForgeRegistries.ITEMS.getValue(new ResourceLocation(seedId));
            Item output = ForgeRegistries.ITEMS.getValue(new ResourceLocation(outputId));
            if (seed != null && seed != Items.f_41852_ && output != null && output != Items.f_41852_) {
                CropRegistry.register(seed, output, count);
            }
        } catch (Exception ignored) {
            // Skip if registry lookup fails
        }
    }
}
