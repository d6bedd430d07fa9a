/*
 * Maps seven Atmospheric saplings to their log and leaves block ids, passing one integer per tree
 * into TreeRegistry. The method has no guard of its own; CompatManager.init calls it only when
 * Atmospheric is loaded and enabled in config.
 */
package com.brirolin.compat;

import com.brirolin.util.TreeRegistry;

/**
 * Atmospheric tree compatibility.
 * Registers sapling/log/leaves mappings.
 */
public class AtmosphericCompat {

    /**
     * The registry ids are passed as plain strings, and each sapling, log and leaves id shares the
     * atmospheric namespace and tree name. The trailing integers here range from 3 to 5.
     */
    public static void register() {
        TreeRegistry.register("atmospheric:rosewood_sapling", "atmospheric:rosewood_log", "atmospheric:rosewood_leaves", 4);
        TreeRegistry.register("atmospheric:yucca_sapling", "atmospheric:yucca_log", "atmospheric:yucca_leaves", 3);
        TreeRegistry.register("atmospheric:morado_sapling", "atmospheric:morado_log", "atmospheric:morado_leaves", 5);
        TreeRegistry.register("atmospheric:kousa_sapling", "atmospheric:kousa_log", "atmospheric:kousa_leaves", 4);
        TreeRegistry.register("atmospheric:willow_sapling", "atmospheric:willow_log", "atmospheric:willow_leaves", 5);
        TreeRegistry.register("atmospheric:aspen_sapling", "atmospheric:aspen_log", "atmospheric:aspen_leaves", 4);
        TreeRegistry.register("atmospheric:yucca_palm_sapling", "atmospheric:yucca_palm_log", "atmospheric:yucca_palm_leaves", 3);
    }
}
