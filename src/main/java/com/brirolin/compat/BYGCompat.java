/*
 * Hands TreeRegistry a fixed table of Oh The Biomes You'll Go! tree ids, one call per sapling.
 * Each entry names a sapling, the log and leaves that go with it, and an integer.
 * CompatManager.init runs the method once, only when the byg mod is loaded and its config toggle
 * is on. Nothing here checks that the ids exist, so any check is left to TreeRegistry.
 */
package com.brirolin.compat;

import com.brirolin.util.TreeRegistry;

/**
 * Oh The Biomes You'll Go! tree compatibility.
 * Registers sapling/log/leaves mappings.
 */
public class BYGCompat {

    /**
     * Every id follows the pattern byg:<tree>_sapling, byg:<tree>_log and byg:<tree>_leaves.
     * Adding a tree means one more call in the same shape. The integers run from 3 up to 12.
     */
    public static void register() {
        // Atmospheric also registers an aspen, and BYG and Autumnity also register a maple. Their
        // ids carry different namespaces, so the strings never collide.
        TreeRegistry.register("byg:aspen_sapling", "byg:aspen_log", "byg:aspen_leaves", 4);
        // At 8, this value is second only to redwood in this file.
        TreeRegistry.register("byg:baobab_sapling", "byg:baobab_log", "byg:baobab_leaves", 8);
        // Blue and green enchanted trees each get their own log and leaves ids, not a shared pair.
        TreeRegistry.register("byg:blue_enchanted_sapling", "byg:blue_enchanted_log", "byg:blue_enchanted_leaves", 5);
        TreeRegistry.register("byg:green_enchanted_sapling", "byg:green_enchanted_log", "byg:green_enchanted_leaves", 5);
        TreeRegistry.register("byg:brown_birch_sapling", "byg:brown_birch_log", "byg:brown_birch_leaves", 3);
        TreeRegistry.register("byg:brown_oak_sapling", "byg:brown_oak_log", "byg:brown_oak_leaves", 4);
        TreeRegistry.register("byg:cherry_sapling", "byg:cherry_log", "byg:cherry_leaves", 4);
        TreeRegistry.register("byg:cika_sapling", "byg:cika_log", "byg:cika_leaves", 6);
        TreeRegistry.register("byg:cypress_sapling", "byg:cypress_log", "byg:cypress_leaves", 6);
        TreeRegistry.register("byg:ebony_sapling", "byg:ebony_log", "byg:ebony_leaves", 5);
        TreeRegistry.register("byg:embur_sapling", "byg:embur_log", "byg:embur_leaves", 4);
        TreeRegistry.register("byg:ether_sapling", "byg:ether_log", "byg:ether_leaves", 5);
        TreeRegistry.register("byg:fir_sapling", "byg:fir_log", "byg:fir_leaves", 7);
        TreeRegistry.register("byg:holly_sapling", "byg:holly_log", "byg:holly_leaves", 4);
        TreeRegistry.register("byg:ironwood_sapling", "byg:ironwood_log", "byg:ironwood_leaves", 5);
        TreeRegistry.register("byg:jacaranda_sapling", "byg:jacaranda_log", "byg:jacaranda_leaves", 4);
        TreeRegistry.register("byg:lament_sapling", "byg:lament_log", "byg:lament_leaves", 5);
        TreeRegistry.register("byg:mahogany_sapling", "byg:mahogany_log", "byg:mahogany_leaves", 5);
        TreeRegistry.register("byg:maple_sapling", "byg:maple_log", "byg:maple_leaves", 4);
        TreeRegistry.register("byg:nightshade_sapling", "byg:nightshade_log", "byg:nightshade_leaves", 4);
        TreeRegistry.register("byg:orange_birch_sapling", "byg:orange_birch_log", "byg:orange_birch_leaves", 3);
        TreeRegistry.register("byg:orchard_sapling", "byg:orchard_log", "byg:orchard_leaves", 4);
        TreeRegistry.register("byg:palm_sapling", "byg:palm_log", "byg:palm_leaves", 3);
        TreeRegistry.register("byg:pine_sapling", "byg:pine_log", "byg:pine_leaves", 6);
        TreeRegistry.register("byg:rainbow_eucalyptus_sapling", "byg:rainbow_eucalyptus_log", "byg:rainbow_eucalyptus_leaves", 7);
        // At 12, redwood has the largest integer passed by any of the compat classes.
        TreeRegistry.register("byg:redwood_sapling", "byg:redwood_log", "byg:redwood_leaves", 12);
        TreeRegistry.register("byg:sakura_sapling", "byg:sakura_log", "byg:sakura_leaves", 4);
        TreeRegistry.register("byg:skyris_sapling", "byg:skyris_log", "byg:skyris_leaves", 6);
        TreeRegistry.register("byg:sythian_sapling", "byg:sythian_log", "byg:sythian_leaves", 5);
        // The white_mangrove prefix repeats through all three ids, so a mismatch in any one of
        // them names a different block.
        TreeRegistry.register("byg:white_mangrove_sapling", "byg:white_mangrove_log", "byg:white_mangrove_leaves", 6);
        TreeRegistry.register("byg:willow_sapling", "byg:willow_log", "byg:willow_leaves", 5);
        TreeRegistry.register("byg:witch_hazel_sapling", "byg:witch_hazel_log", "byg:witch_hazel_leaves", 4);
        TreeRegistry.register("byg:zelkova_sapling", "byg:zelkova_log", "byg:zelkova_leaves", 4);
    }
}
