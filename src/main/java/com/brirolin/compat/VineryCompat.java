/*
 * Registers Vinery's cherry and apple saplings with TreeRegistry, run by CompatManager.init after
 * the Vinery crop mappings.
 */
package com.brirolin.compat;

import com.brirolin.util.TreeRegistry;

/**
 * Vinery tree compatibility.
 * Registers sapling/log/leaves mappings.
 */
public class VineryCompat {

    public static void register() {
        TreeRegistry.register("vinery:cherry_sapling", "vinery:cherry_log", "vinery:cherry_leaves", 4);
        TreeRegistry.register("vinery:apple_tree_sapling", "vinery:apple_log", "vinery:apple_leaves", 4);
    }
}
