/*
 * Adds two Autumnity maple saplings to TreeRegistry, and CompatManager.init gates the call.
 */
package com.brirolin.compat;

import com.brirolin.util.TreeRegistry;

/**
 * Autumnity tree compatibility.
 * Registers sapling/log/leaves mappings.
 */
public class AutumnityCompat {

    public static void register() {
        TreeRegistry.register("autumnity:maple_sapling", "autumnity:maple_log", "autumnity:maple_leaves", 4);
        // Shares its log and leaves ids with the small maple and differs only in sapling id and
        // the integer, 7 against 4.
        TreeRegistry.register("autumnity:large_maple_sapling", "autumnity:maple_log", "autumnity:maple_leaves", 7);
    }
}
