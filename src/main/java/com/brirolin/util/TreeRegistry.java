package com.brirolin.util;

import com.brirolin.BriroLinMod;
import com.brirolin.config.BriroLinConfig;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ResourceLocationException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Comprehensive Tree Registry for Lazy Blocks
 * 
 * Features:
 * - Supports vanilla trees
 * - Auto-registration of saplings found via the saplings item tag
 * - Configurable log outputs
 * - Special bonuses (Oak and Dark Oak apples)
 * 
 * Supported vanilla trees:
 * - Oak, Birch, Spruce, Jungle, Acacia, Dark Oak
 * - Mangrove (with propagules)
 * - Nether: Warped Fungus, Crimson Fungus
 * - Cherry
 */
public class TreeRegistry {
    
    /**
     * Data class to hold tree parts
     */
    public static class TreeData {
        private final ResourceLocation sapling;
        private final ResourceLocation log;
        private final ResourceLocation leaves;
        private final int baseLogOutput;
        /**
         * The map is mutable and handed out by getBonusDrops, so callers can add chances; values
         * are meant to lie between 0.0 and 1.0, for example 0.05 for a 5% apple.
         */
        private final Map<Item, Float> bonusDrops; // Item → chance (0.0-1.0)
        
        public TreeData(ResourceLocation sapling, ResourceLocation log, ResourceLocation leaves, int baseLogOutput) {
            this.sapling = sapling;
            this.log = log;
            this.leaves = leaves;
            this.baseLogOutput = baseLogOutput;
            this.bonusDrops = new HashMap<>();
        }
        
        // Getters
        public ResourceLocation getSapling() { return sapling; }
        public ResourceLocation getLog() { return log; }
        public ResourceLocation getLeaves() { return leaves; }
        public int getBaseLogOutput() { return baseLogOutput; }
        public Map<Item, Float> getBonusDrops() { return bonusDrops; }
        
        // Resolve items from the registry
        public Item getLogItem() {
            // A missing id, read as null or as the registry's default air, falls back to a fixed item.
            Item item = ForgeRegistries.ITEMS.getValue(log);
            return item != null && item != Items.f_41852_ ? item : Items.f_41837_; // Fallback
        }
        
        public Item getLeavesItem() {
            Item item = ForgeRegistries.ITEMS.getValue(leaves);
            return item != null && item != Items.f_41852_ ? item : Items.f_41896_; // Fallback
        }
    }
    
    // Map: Sapling ID -> TreeData
    private static final Map<ResourceLocation, TreeData> REGISTRY = new HashMap<>();
    
    /**
     * Register all vanilla trees
     * Uses config values for default log outputs
     */
    public static void registerVanilla() {
        // Overworld trees
        register("minecraft:oak_sapling", "minecraft:oak_log", "minecraft:oak_leaves", BriroLinConfig.OAK_LOG_OUTPUT.get());
        register("minecraft:birch_sapling", "minecraft:birch_log", "minecraft:birch_leaves", BriroLinConfig.BIRCH_LOG_OUTPUT.get());
        register("minecraft:spruce_sapling", "minecraft:spruce_log", "minecraft:spruce_leaves", BriroLinConfig.SPRUCE_LOG_OUTPUT.get());
        register("minecraft:jungle_sapling", "minecraft:jungle_log", "minecraft:jungle_leaves", BriroLinConfig.JUNGLE_LOG_OUTPUT.get());
        register("minecraft:acacia_sapling", "minecraft:acacia_log", "minecraft:acacia_leaves", BriroLinConfig.ACACIA_LOG_OUTPUT.get());
        register("minecraft:dark_oak_sapling", "minecraft:dark_oak_log", "minecraft:dark_oak_leaves", BriroLinConfig.DARK_OAK_LOG_OUTPUT.get());
        
        // Mangrove (propagule)
        register("minecraft:mangrove_propagule", "minecraft:mangrove_log", "minecraft:mangrove_leaves", BriroLinConfig.MANGROVE_LOG_OUTPUT.get());
        
        // Nether fungi
        register("minecraft:warped_fungus", "minecraft:warped_stem", "minecraft:warped_wart_block", BriroLinConfig.WARPED_LOG_OUTPUT.get());
        register("minecraft:crimson_fungus", "minecraft:crimson_stem", "minecraft:nether_wart_block", BriroLinConfig.CRIMSON_LOG_OUTPUT.get());
        
        // Cherry
        register("minecraft:cherry_sapling", "minecraft:cherry_log", "minecraft:cherry_leaves", BriroLinConfig.CHERRY_LOG_OUTPUT.get());
        
        // Add bonus drops
        // Oak has 5% chance for apple
        TreeData oak = REGISTRY.get(new ResourceLocation("minecraft:oak_sapling"));
        if (oak != null) {
            oak.getBonusDrops().put(Items.f_42410_, 0.05f);
        }
        
        // Dark Oak has 8% chance for apple
        TreeData darkOak = REGISTRY.get(new ResourceLocation("minecraft:dark_oak_sapling"));
        if (darkOak != null) {
            darkOak.getBonusDrops().put(Items.f_42410_, 0.08f);
        }
    }
    
    /**
     * Load custom tree recipes from config
     * Format: "sapling,log,leaves,output_count"
     */
    public static void loadFromConfig() {
        for (Object entry : BriroLinConfig.CUSTOM_TREE_RECIPES.get()) {
            String line = entry.toString().trim();
            if (line.isEmpty()) continue;
            
            // Fields beyond the fourth are ignored; for example "a:x,a:y,a:z,6,extra" registers
            // with output 6.
            String[] parts = line.split(",");
            if (parts.length < 4) {
                BriroLinMod.LOGGER.warn("Incorrect custom recipe format: {}", line);
                continue;
            }
            
            // A bad number or a malformed id skips only this line.
            try {
                String saplingId = parts[0].trim();
                String logId = parts[1].trim();
                String leavesId = parts[2].trim();
                int output = Integer.parseInt(parts[3].trim());
                
                // A custom line for a vanilla sapling replaces that tree, including its bonus
                // drops.
                register(saplingId, logId, leavesId, output);
                BriroLinMod.LOGGER.info("Loaded custom tree recipe: {}", line);
            } catch (NumberFormatException e) {
                BriroLinMod.LOGGER.warn("Invalid number in custom recipe: {}", line);
            } catch (ResourceLocationException e) {
                BriroLinMod.LOGGER.warn("Invalid id in custom recipe: {}", line);
            }
        }
    }
    
    /**
     * Register a tree recipe
     * 
     * @param sapling Sapling item ID (e.g. "minecraft:oak_sapling")
     * @param log Log item ID (e.g. "minecraft:oak_log")
     * @param leaves Leaves item ID (e.g. "minecraft:oak_leaves")
     * @param baseLogOutput Base log count per harvest
     */
    public static void register(String sapling, String log, String leaves, int baseLogOutput) {
        ResourceLocation saplingLoc = new ResourceLocation(sapling);
        ResourceLocation logLoc = new ResourceLocation(log);
        ResourceLocation leavesLoc = new ResourceLocation(leaves);
        
        // Item ids are not checked here, so an unknown log or leaves id is stored and only
        // resolved to the fallback later.
        REGISTRY.put(saplingLoc, new TreeData(saplingLoc, logLoc, leavesLoc, baseLogOutput));
    }
    
    /**
     * Register a sapling found via tag, deriving log and leaves IDs
     * from its name ({name}_log / {name}_leaves).
     * Falls back to oak log and oak leaves when either item is missing.
     */
    private static TreeData autoRegister(ResourceLocation saplingLoc) {
        String saplingPath = saplingLoc.m_135815_();
        String namespace = saplingLoc.m_135827_();
        
        // Extract base tree name by removing the sapling suffix
        String baseName = saplingPath.replace("_sapling", "");
        
        ResourceLocation logLoc = new ResourceLocation(namespace, baseName + "_log");
        ResourceLocation leavesLoc = new ResourceLocation(namespace, baseName + "_leaves");
        
        Item logItem = ForgeRegistries.ITEMS.getValue(logLoc);
        Item leavesItem = ForgeRegistries.ITEMS.getValue(leavesLoc);
        
        // Both a null result and the registry default item count as missing.
        if (logItem == null || logItem == Items.f_41852_) {
            BriroLinMod.LOGGER.warn("Tag-based fallback: I can't find the log for '{}', I use oak_log", saplingLoc);
            logLoc = new ResourceLocation("minecraft:oak_log");
        }
        
        if (leavesItem == null || leavesItem == Items.f_41852_) {
            leavesLoc = new ResourceLocation("minecraft:oak_leaves");
        }
        
        // Tag-discovered trees always use the oak output, whatever their wood type.
        int defaultOutput = BriroLinConfig.OAK_LOG_OUTPUT.get();
        TreeData data = new TreeData(saplingLoc, logLoc, leavesLoc, defaultOutput);
        // Caching means the name derivation and its warning run once per sapling.
        REGISTRY.put(saplingLoc, data);
        
        BriroLinMod.LOGGER.info("Tag-based auto-register sapling: {} -> log: {}, leaves: {}", saplingLoc, logLoc, leavesLoc);
        return data;
    }
    
    /**
     * Check if an item is a registered sapling
     * Also accepts saplings via the saplings item tag
     */
    public static boolean isValidSapling(ItemStack stack) {
        // An empty stack is rejected before the registry lookup.
        if (stack.m_41619_()) return false;
        
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (key == null) return false;
        
        // Already registered?
        if (REGISTRY.containsKey(key)) {
            return true;
        }
        
        // Is it a sapling via TAG?
        if (stack.m_204117_(ItemTags.f_13180_)) {
            autoRegister(key);
            return true;
        }
        
        return false;
    }
    
    /**
     * Get tree data for a sapling
     */
    public static TreeData getTreeData(ItemStack sapling) {
        if (sapling.m_41619_()) return null;
        
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(sapling.m_41720_());
        if (key == null) return null;
        
        // Check if already registered
        TreeData data = REGISTRY.get(key);
        if (data != null) return data;
        
        // Try to auto-register if it's a sapling (via tag)
        if (sapling.m_204117_(ItemTags.f_13180_)) {
            // This mirrors isValidSapling, so a tagged sapling gets data even if it was never
            // validated first.
            return autoRegister(key);
        }
        
        return null;
    }
    
    /**
     * Get the number of registered trees
     */
    public static int size() {
        return REGISTRY.size();
    }
    
    /**
     * Get a view of all registered trees
     */
    public static Collection<TreeData> getAllTrees() {
        // This is a live view in no fixed order, because the backing map is a HashMap.
        return REGISTRY.values();
    }
}
