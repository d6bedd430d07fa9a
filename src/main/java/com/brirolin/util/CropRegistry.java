package com.brirolin.util;

import com.brirolin.config.BriroLinConfig;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registry for crops that can be harvested by the Crop Collector
 * Implements Seed → Crop pattern
 * 
 * Allows registering:
 * - Vanilla crops (wheat, carrot, potato, beetroot, pumpkin, melon, sweet berries, glow berries)
 * - Other crops via the public register method
 * - Config-based crops for balancing
 */
public class CropRegistry {
    
    /**
     * Data class to hold items needed to harvest a crop
     * Immutable record - automatically generates equals(), hashCode(), and toString()
     */
    public record CropData(Item seedItem, Item outputItem, int baseOutput) {
    }
    
    // Map: Seed Item -> CropData (multiple crops can share same output)
    private static final Map<Item, CropData> CROPS = new LinkedHashMap<>();
    
    /**
     * Register vanilla crops with default values
     */
    public static void registerVanilla() {
        // Wheat Seeds → Wheat
        register(Items.f_42404_, Items.f_42405_, 4);
        
        // Carrot → Carrot
        register(Items.f_42619_, Items.f_42619_, 4);
        
        // Potato → Potato
        register(Items.f_42620_, Items.f_42620_, 4);
        
        // Beetroot Seeds → Beetroot
        register(Items.f_42733_, Items.f_42732_, 4);
        
        // Pumpkin Seeds → Pumpkin
        register(Items.f_42577_, Items.f_42046_, 2);
        
        // Melon Seeds → Melon Slice
        register(Items.f_42578_, Items.f_42575_, 4);
        
        // Sweet Berries → Sweet Berries
        register(Items.f_42780_, Items.f_42780_, 4);
        
        // Glow Berries → Glow Berries
        register(Items.f_151079_, Items.f_151079_, 4);
    }
    
    /**
     * Load crops from config
     */
    public static void registerConfig() {
        // Override vanilla outputs with config values
        // Wheat
        register(Items.f_42404_, Items.f_42405_, BriroLinConfig.WHEAT_OUTPUT.get());
        
        // Carrot
        register(Items.f_42619_, Items.f_42619_, BriroLinConfig.CARROT_OUTPUT.get());
        
        // Potato
        register(Items.f_42620_, Items.f_42620_, BriroLinConfig.POTATO_OUTPUT.get());
        
        // Beetroot
        register(Items.f_42733_, Items.f_42732_, BriroLinConfig.BEETROOT_OUTPUT.get());
        
        // Pumpkin
        register(Items.f_42577_, Items.f_42046_, BriroLinConfig.PUMPKIN_OUTPUT.get());
        
        // Melon
        register(Items.f_42578_, Items.f_42575_, BriroLinConfig.MELON_SLICE_OUTPUT.get());
        
        // Sweet Berries
        register(Items.f_42780_, Items.f_42780_, BriroLinConfig.SWEET_BERRIES_OUTPUT.get());
        
        // Glow Berries
        register(Items.f_151079_, Items.f_151079_, BriroLinConfig.GLOW_BERRIES_OUTPUT.get());
    }
    
    /**
     * Register a crop with custom values
     * Can override existing crops
     * 
     * @param seed Seed item
     * @param output Output item
     * @param baseOutput Base amount per harvest
     */
    public static void register(Item seed, Item output, int baseOutput) {
        // Put replaces any earlier entry for the same seed, which is what lets registerConfig
        // overwrite the vanilla defaults; the last call wins.
        CROPS.put(seed, new CropData(seed, output, baseOutput));
    }
    
    /**
     * Register crops by ID that might not be present (optional integration)
     * Silently ignores missing items
     */
    private static void tryRegister(String seedId, String outputId, int count) {
        // Any exception, including a malformed id, is swallowed, so a bad pair is skipped and
        // nothing is logged.
        try {
            Item seed = ForgeRegistries.ITEMS.getValue(new ResourceLocation(seedId));
            Item output = ForgeRegistries.ITEMS.getValue(new ResourceLocation(outputId));
            
            // Both the null check and the comparison against the registry's default item are
            // needed, because an unknown id may resolve to a fallback item instead of null.
            if (seed != null && seed != Items.f_41852_ && output != null && output != Items.f_41852_) {
                register(seed, output, count);
            }
        } catch (Exception e) {
            // Lookup failed, ignore
        }
    }
    
    /**
     * Check if an item stack is a registered crop seed
     */
    public static boolean isValidCrop(ItemStack stack) {
        // The lookup is by the stack's item alone, so the count and other stack data play no part;
        // an empty stack matches only if its item was registered as a seed.
        return CROPS.containsKey(stack.m_41720_());
    }
    
    /**
     * Check if an item is a registered crop seed
     */
    public static boolean isValidCrop(Item item) {
        return CROPS.containsKey(item);
    }
    
    /**
     * Get crop data for a seed item
     */
    public static CropData getCropData(ItemStack stack) {
        // Returns null when the seed is not registered; callers should check isValidCrop first.
        return CROPS.get(stack.m_41720_());
    }
    
    /**
     * Get the number of registered crops
     */
    public static int size() {
        return CROPS.size();
    }
    
    /**
     * Get a view of all registered crops
     */
    public static Collection<CropData> getAllCrops() {
        // This is a live view of the map in insertion order, so it reflects later registrations
        // and calls to register.
        return CROPS.values();
    }
}
