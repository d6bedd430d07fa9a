/*
 * Runs the mod-specific compat registrations and finally loads tree mappings from config. Six
 * static flags record which supported mods are present. init tests each flag together with that
 * mod's config toggle before calling the matching class's register method. Vinery feeds two
 * classes, crops first and then trees.
 */
package com.brirolin.compat;

import com.brirolin.BriroLinMod;
import com.brirolin.config.BriroLinConfig;
import com.brirolin.util.TreeRegistry;

import net.minecraftforge.fml.ModList;

/**
 * Central orchestrator for all mod compatibility.
 * Registers tree and crop mappings for detected mods.
 */
public class CompatManager {

    /**
     * These flags are computed once, when this class is first initialized, from ModList.get(), and
     * are never re-read. They reflect the mod list as it stands at that moment.
     */
    public static final boolean BOP_LOADED = ModList.get().isLoaded("biomesoplenty");
    public static final boolean BYG_LOADED = ModList.get().isLoaded("byg");
    public static final boolean AUTUMNITY_LOADED = ModList.get().isLoaded("autumnity");
    public static final boolean ATMOSPHERIC_LOADED = ModList.get().isLoaded("atmospheric");
    public static final boolean VINERY_LOADED = ModList.get().isLoaded("vinery");
    public static final boolean FARMERS_DELIGHT_LOADED = ModList.get().isLoaded("farmersdelight");

    /**
     * Each compat block runs only when its mod is loaded and its config toggle is on.
     */
    public static void init() {
        // The config values are read through get() each time init runs, while the loaded flags
        // stay fixed.
        if (BOP_LOADED && BriroLinConfig.ENABLE_BOP_COMPAT.get()) {
            BiomesOPlentyCompat.register();
            BriroLinMod.LOGGER.info("Lazy Blocks: Biomes O' Plenty tree compat enabled.");
        }
        if (BYG_LOADED && BriroLinConfig.ENABLE_BYG_COMPAT.get()) {
            BYGCompat.register();
            BriroLinMod.LOGGER.info("Lazy Blocks: Oh The Biomes You'll Go tree compat enabled.");
        }
        if (AUTUMNITY_LOADED && BriroLinConfig.ENABLE_AUTUMNITY_COMPAT.get()) {
            AutumnityCompat.register();
            BriroLinMod.LOGGER.info("Lazy Blocks: Autumnity tree compat enabled.");
        }
        if (ATMOSPHERIC_LOADED && BriroLinConfig.ENABLE_ATMOSPHERIC_COMPAT.get()) {
            AtmosphericCompat.register();
            BriroLinMod.LOGGER.info("Lazy Blocks: Atmospheric tree compat enabled.");
        }
        // Vinery's crop and tree registrations share one condition but sit in separate blocks. The
        // crop mappings therefore go in before the tree mappings, and each block logs its own
        // line.
        if (VINERY_LOADED && BriroLinConfig.ENABLE_VINERY_COMPAT.get()) {
            VineryCropCompat.register();
            BriroLinMod.LOGGER.info("Lazy Blocks: Vinery crop compat enabled.");
        }
        if (VINERY_LOADED && BriroLinConfig.ENABLE_VINERY_COMPAT.get()) {
            VineryCompat.register();
            BriroLinMod.LOGGER.info("Lazy Blocks: Vinery tree compat enabled.");
        }
        if (FARMERS_DELIGHT_LOADED && BriroLinConfig.ENABLE_FARMERS_DELIGHT_COMPAT.get()) {
            FarmersDelightCropCompat.register();
            BriroLinMod.LOGGER.info("Lazy Blocks: Farmer's Delight crop compat enabled.");
        }
        // This runs after every gated block and with no condition, so config-defined trees load
        // even when no compat mod is present. Anything it adds comes after the built-in mappings.
        TreeRegistry.loadFromConfig();
    }
}
