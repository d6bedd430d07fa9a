package com.brirolin.upgrade;

/**
 * Upgrade Types for Lazy Collectors
 * 
 * 20 different upgrade types with various effects.
 */
public enum UpgradeType {
    /**
     * The string id feeds translation keys, so changing it breaks existing lang entries.
     */
    LEAF_COLLECTOR("leaf_collector"),
    
    APPLE_HARVESTER("apple_harvester"),
    
    SPEED_I("speed_1"),
    
    SPEED_II("speed_2"),
    
    SPEED_III("speed_3"),
    
    EFFICIENCY_I("efficiency_1"),
    
    EFFICIENCY_II("efficiency_2"),
    
    EFFICIENCY_III("efficiency_3"),
    
    DURABILITY_I("durability_1"),
    
    DURABILITY_II("durability_2"),
    
    DURABILITY_III("durability_3"),
    
    YIELD("yield"),
    
    /**
     * This constant is lowercase, unlike the others; switches and valueOf lookups must use it as
     * written.
     */
    multi_slot("multi_slot"),
    
    AUTO_EXPORT("auto_export"),
    
    NON_TOXIC("non_toxic"),
    
    SAVE_TOOL("save_tool"),
    
    LUCK_I("luck_1"),
    
    LUCK_II("luck_2"),
    
    LUCK_III("luck_3"),
    
    TREASURE_HUNTER("treasure_hunter");
    
    private final String id;
    
    UpgradeType(String id) {
        this.id = id;
    }
    
    public String getId() {
        return id;
    }
    
    public String getTranslationKey() {
        // The item key uses the "item." prefix while tooltips use "tooltip.brirolin.upgrade_"
        // with the same id, so renaming an id changes both keys.
        return "item.brirolin.upgrade_" + id;
    }
}
