/*
 * Registers Biomes O' Plenty trees with TreeRegistry using registry name strings. Some saplings
 * are paired with vanilla minecraft logs, not a log of their own, while their leaves stay in the
 * biomesoplenty namespace. CompatManager.init invokes the method once, behind the mod-loaded check
 * and the BOP config toggle. Two saplings are registered a second time at the end with different
 * logs and integers.
 */
package com.brirolin.compat;

import com.brirolin.util.TreeRegistry;

/**
 * Biomes O' Plenty tree compatibility.
 * Registers sapling/log/leaves mappings by registry name strings.
 */
public class BiomesOPlentyCompat {

    /**
     * Calls run in source order, so the repeated cypress and snowblossom entries at the end always
     * come after their first registration.
     */
    public static void register() {
        // Origin, flowering oak and maple all give the vanilla oak log with their own leaves.
        TreeRegistry.register("biomesoplenty:origin_sapling", "minecraft:oak_log", "biomesoplenty:origin_leaves", 4);
        TreeRegistry.register("biomesoplenty:fir_sapling", "biomesoplenty:fir_log", "biomesoplenty:fir_leaves", 6);
        // Redwood carries 10, the largest integer in this file.
        TreeRegistry.register("biomesoplenty:redwood_sapling", "biomesoplenty:redwood_log", "biomesoplenty:redwood_leaves", 10);
        TreeRegistry.register("biomesoplenty:mahogany_sapling", "biomesoplenty:mahogany_log", "biomesoplenty:mahogany_leaves", 5);
        TreeRegistry.register("biomesoplenty:jacaranda_sapling", "biomesoplenty:jacaranda_log", "biomesoplenty:jacaranda_leaves", 4);
        TreeRegistry.register("biomesoplenty:palm_sapling", "biomesoplenty:palm_log", "biomesoplenty:palm_leaves", 3);
        TreeRegistry.register("biomesoplenty:willow_sapling", "biomesoplenty:willow_log", "biomesoplenty:willow_leaves", 5);
        // Dead trees get the smallest value here, 2.
        TreeRegistry.register("biomesoplenty:dead_sapling", "biomesoplenty:dead_log", "biomesoplenty:dead_leaves", 2);
        TreeRegistry.register("biomesoplenty:magic_sapling", "biomesoplenty:magic_log", "biomesoplenty:magic_leaves", 4);
        TreeRegistry.register("biomesoplenty:umbran_sapling", "biomesoplenty:umbran_log", "biomesoplenty:umbran_leaves", 6);
        TreeRegistry.register("biomesoplenty:hellbark_sapling", "biomesoplenty:hellbark_log", "biomesoplenty:hellbark_leaves", 5);

        TreeRegistry.register("biomesoplenty:flowering_oak_sapling", "minecraft:oak_log", "biomesoplenty:flowering_oak_leaves", 4);
        TreeRegistry.register("biomesoplenty:snowblossom_sapling", "biomesoplenty:snowblossom_log", "biomesoplenty:snowblossom_leaves", 4);
        // Rainbow birch is the one entry paired with the vanilla birch log.
        TreeRegistry.register("biomesoplenty:rainbow_birch_sapling", "minecraft:birch_log", "biomesoplenty:rainbow_birch_leaves", 3);
        TreeRegistry.register("biomesoplenty:mystic_sapling", "biomesoplenty:mystic_log", "biomesoplenty:mystic_leaves", 4);
        TreeRegistry.register("biomesoplenty:cypress_sapling", "biomesoplenty:cypress_log", "biomesoplenty:cypress_leaves", 6);
        TreeRegistry.register("biomesoplenty:pine_sapling", "biomesoplenty:pine_log", "biomesoplenty:pine_leaves", 5);
        TreeRegistry.register("biomesoplenty:maple_sapling", "minecraft:oak_log", "biomesoplenty:maple_leaves", 4);
        TreeRegistry.register("biomesoplenty:cherry_sapling", "biomesoplenty:cherry_log", "biomesoplenty:cherry_leaves", 4);
        TreeRegistry.register("biomesoplenty:ebony_sapling", "biomesoplenty:ebony_log", "biomesoplenty:ebony_leaves", 5);

        // Cypress and snowblossom saplings registered again with vanilla logs
        TreeRegistry.register("biomesoplenty:cypress_sapling", "minecraft:spruce_log", "biomesoplenty:cypress_leaves", 3);
        // Snowblossom first appears with its own log and 4. Here it gets the vanilla cherry log
        // and 5, and TreeRegistry.register alone decides how the two calls combine.
        TreeRegistry.register("biomesoplenty:snowblossom_sapling", "minecraft:cherry_log", "biomesoplenty:snowblossom_leaves", 5);
    }
}
