/*
 * Registers eight Vinery grape seed-to-fruit pairs with CropRegistry, each yielding a count of 2.
 * CompatManager.init calls it before VineryCompat, under the same loaded flag and config toggle.
 * Each pair goes through tryRegister, which resolves both ids against the Forge item registry
 * first. Any pair whose item is absent is dropped quietly.
 */
package com.brirolin.compat;

import com.brirolin.util.CropRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Vinery crop compatibility.
 * Registers grape crop mappings if Vinery is loaded.
 */
public class VineryCropCompat {

    public static void register() {
        tryRegister("vinery:white_grape_seeds", "vinery:white_grape", 2);
        tryRegister("vinery:red_grape_seeds", "vinery:red_grape", 2);
        // In the savanna, taiga and jungle pairs, the seed ids say grape and the outputs say
        // grapes. Each string must match the registry exactly, since a wrong id is skipped without
        // a message.
        tryRegister("vinery:savanna_grape_seeds_red", "vinery:savanna_grapes_red", 2);
        tryRegister("vinery:savanna_grape_seeds_white", "vinery:savanna_grapes_white", 2);
        tryRegister("vinery:taiga_grape_seeds_red", "vinery:taiga_grapes_red", 2);
        tryRegister("vinery:taiga_grape_seeds_white", "vinery:taiga_grapes_white", 2);
        tryRegister("vinery:jungle_grape_seeds_red", "vinery:jungle_grapes_red", 2);
        tryRegister("vinery:jungle_grape_seeds_white", "vinery:jungle_grapes_white", 2);
    }

    /**
     * Works the same way as the Farmer's Delight copy: it finds both items and then registers only
     * if each is neither null nor Items.f_41852_.
     */
    private static void tryRegister(String seedId, String outputId, int count) {
        try {
            Item seed = ForgeRegistries.ITEMS.getValue(new ResourceLocation(seedId));
            Item output = ForgeRegistries.ITEMS.getValue(new ResourceLocation(outputId));
            // Both items must pass the check, so the seed is never registered without its output.
            if (seed != null && seed != Items.f_41852_ && output != null && output != Items.f_41852_) {
                CropRegistry.register(seed, output, count);
            }
        } catch (Exception ignored) {
            // Skip if registry lookup fails
        }
    }
}
