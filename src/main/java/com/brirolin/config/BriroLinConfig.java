/*
 * Declares the mod's tunable numbers in one Forge config spec. A static initializer walks a single
 * shared builder through a fixed series of named sections, each opened with push and closed with
 * pop. In each section it defines bounded integer, decimal, boolean or list entries and keeps each
 * returned handle in a public static field. SPEC is built last, once every entry exists. Values
 * can be read through the handles only after the loader has loaded the spec's file. Other code
 * reads the handles; nothing here applies the values.
 */
package com.brirolin.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Configuration for Lazy Blocks mod.
 * Allows customization of outputs, speeds, and other balance settings.
 */
public class BriroLinConfig {
    /**
     * Assigned only at the very end of the static block, after every define call, so the finished
     * spec holds the whole section tree and every entry declared below.
     */
    public static final ForgeConfigSpec SPEC;
    /**
     * Initialized by a field initializer, which runs before the static block because it appears
     * earlier in the class. If the static block were moved above this line, every BUILDER call in
     * it would hit null.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // === General Settings ===
    public static final ForgeConfigSpec.IntValue BASE_CYCLE_TICKS;
    /**
     * Shared base cost that the three efficiency tiers below restate at lower values. Each is its
     * own entry, so changing the base does not shift the tiers.
     */
    public static final ForgeConfigSpec.IntValue BONE_MEAL_PER_SAPLING;

    // === Tree Outputs (logs per sapling) ===
    public static final ForgeConfigSpec.IntValue OAK_LOG_OUTPUT;
    public static final ForgeConfigSpec.IntValue BIRCH_LOG_OUTPUT;
    public static final ForgeConfigSpec.IntValue SPRUCE_LOG_OUTPUT;
    public static final ForgeConfigSpec.IntValue JUNGLE_LOG_OUTPUT;
    public static final ForgeConfigSpec.IntValue ACACIA_LOG_OUTPUT;
    public static final ForgeConfigSpec.IntValue DARK_OAK_LOG_OUTPUT;
    public static final ForgeConfigSpec.IntValue MANGROVE_LOG_OUTPUT;
    public static final ForgeConfigSpec.IntValue WARPED_LOG_OUTPUT;
    public static final ForgeConfigSpec.IntValue CRIMSON_LOG_OUTPUT;
    public static ForgeConfigSpec.IntValue CHERRY_LOG_OUTPUT;

    // === Crop Outputs (items per cycle) ===
    public static final ForgeConfigSpec.IntValue WHEAT_OUTPUT;
    public static final ForgeConfigSpec.IntValue CARROT_OUTPUT;
    public static final ForgeConfigSpec.IntValue POTATO_OUTPUT;
    public static final ForgeConfigSpec.IntValue BEETROOT_OUTPUT;
    public static final ForgeConfigSpec.IntValue PUMPKIN_OUTPUT;
    public static final ForgeConfigSpec.IntValue MELON_SLICE_OUTPUT;
    public static final ForgeConfigSpec.IntValue SWEET_BERRIES_OUTPUT;
    public static final ForgeConfigSpec.IntValue GLOW_BERRIES_OUTPUT;

    // === Upgrade Settings ===
    public static final ForgeConfigSpec.IntValue SPEED_CYCLE_TICKS_T1;
    public static final ForgeConfigSpec.IntValue SPEED_CYCLE_TICKS_T2;
    public static final ForgeConfigSpec.IntValue SPEED_CYCLE_TICKS_T3;
    public static final ForgeConfigSpec.IntValue EFFICIENCY_BONE_MEAL_T1;
    public static final ForgeConfigSpec.IntValue EFFICIENCY_BONE_MEAL_T2;
    public static final ForgeConfigSpec.IntValue EFFICIENCY_BONE_MEAL_T3;

    // === Durability Settings ===
    public static final ForgeConfigSpec.IntValue BASE_DURABILITY_COST;
    public static final ForgeConfigSpec.IntValue DURABILITY_COST_T1;
    public static final ForgeConfigSpec.IntValue DURABILITY_COST_T2;
    public static final ForgeConfigSpec.IntValue DURABILITY_COST_T3;

    /**
     * A decimal handle, unlike the integer outputs it scales. Its lower bound of 1.0 keeps the
     * factor from ever reducing output.
     */
    public static final ForgeConfigSpec.DoubleValue YIELD_UPGRADE_BONUS;

    // === Drop Chances ===
    public static final ForgeConfigSpec.DoubleValue LEAF_DROP_CHANCE;
    /**
     * Probability entries use the 0.0 to 1.0 scale, unlike the fish chances further down, which
     * are whole percents from 0 to 100.
     */
    public static final ForgeConfigSpec.DoubleValue APPLE_DROP_CHANCE;
    public static final ForgeConfigSpec.DoubleValue POISONOUS_POTATO_CHANCE;
    public static final ForgeConfigSpec.DoubleValue ROTTEN_TOMATO_CHANCE;

    // === Compatibility ===
    public static final ForgeConfigSpec.BooleanValue ENABLE_BOP_COMPAT;
    /**
     * Each compatibility switch is a plain boolean with no range, defaulting to enabled.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_BYG_COMPAT;
    public static final ForgeConfigSpec.BooleanValue ENABLE_AUTUMNITY_COMPAT;
    public static final ForgeConfigSpec.BooleanValue ENABLE_ATMOSPHERIC_COMPAT;
    public static final ForgeConfigSpec.BooleanValue ENABLE_VINERY_COMPAT;
    public static final ForgeConfigSpec.BooleanValue ENABLE_FARMERS_DELIGHT_COMPAT;

    // === Fish Collector chances ===
    public static final ForgeConfigSpec.IntValue FISH_BASE_FISH_CHANCE;
    /**
     * Fish, junk and treasure chances are stored as separate whole-number percents rather than as
     * one combined table.
     */
    public static final ForgeConfigSpec.IntValue FISH_BASE_JUNK_CHANCE;
    public static final ForgeConfigSpec.IntValue FISH_BASE_TREASURE_CHANCE;
    public static final ForgeConfigSpec.IntValue FISH_LUCK1_TREASURE_CHANCE;
    public static final ForgeConfigSpec.IntValue FISH_LUCK2_TREASURE_CHANCE;
    public static final ForgeConfigSpec.IntValue FISH_LUCK3_TREASURE_CHANCE;
    public static final ForgeConfigSpec.IntValue FISH_TH_JUNK_CHANCE;
    public static final ForgeConfigSpec.IntValue FISH_TH_TREASURE_CHANCE;
    public static final ForgeConfigSpec.IntValue FISH_TH_LUCK1_JUNK;
    public static final ForgeConfigSpec.IntValue FISH_TH_LUCK1_TREASURE;
    public static final ForgeConfigSpec.IntValue FISH_TH_LUCK2_JUNK;
    public static final ForgeConfigSpec.IntValue FISH_TH_LUCK2_TREASURE;
    public static final ForgeConfigSpec.IntValue FISH_TH_LUCK3_JUNK;
    public static final ForgeConfigSpec.IntValue FISH_TH_LUCK3_TREASURE;

    // === Custom Trees ===
    public static final ForgeConfigSpec.ConfigValue<List<?>> CUSTOM_TREE_RECIPES;

    static {
        // A comment given before push is attached to the section being opened, so this text heads
        // the general table. Every entry defined until the next pop lands under it, giving key
        // paths such as general.base_cycle_ticks.
        BUILDER.comment("=== Lazy Blocks configuration ===")
               .push("general");

        // At 20 ticks per second the default 600 gives 30 s. The bounds 40 and 1200 allow 2 s to
        // 60 s.
        BASE_CYCLE_TICKS = BUILDER
            .comment("Number of ticks per one cycle. 20 ticks = 1 second. (Default: 600 = 30s)")
            .defineInRange("base_cycle_ticks", 600, 40, 1200);

        // Default 4 within 1 to 10. Efficiency T1 to T3 below step this down to 3, 2 and 1.
        BONE_MEAL_PER_SAPLING = BUILDER
            .comment("Amount of bone meal required per sapling/crop without upgrade.")
            .defineInRange("bone_meal_per_sapling", 4, 1, 10);

        // pop closes general before push opens tree_output. Without the pop, tree_output would
        // nest inside general and every key path below would change, so an existing file's values
        // would no longer match.
        BUILDER.pop().push("tree_output");

        OAK_LOG_OUTPUT = BUILDER
            .comment("Number of Oak logs per 1 sapling.")
            .defineInRange("oak_log_output", 4, 1, 64);

        BIRCH_LOG_OUTPUT = BUILDER
            .comment("Number of Birch logs per 1 sapling.")
            .defineInRange("birch_log_output", 4, 1, 64);

        SPRUCE_LOG_OUTPUT = BUILDER
            .comment("Number of Spruce logs per 1 sapling.")
            .defineInRange("spruce_log_output", 4, 1, 64);

        // Jungle, and dark oak below, default to 6 logs; the other trees default to 4. Every tree
        // output is limited to 1 to 64.
        JUNGLE_LOG_OUTPUT = BUILDER
            .comment("Number of Jungle logs per 1 sapling.")
            .defineInRange("jungle_log_output", 6, 1, 64);

        ACACIA_LOG_OUTPUT = BUILDER
            .comment("Number of Acacia logs per 1 sapling.")
            .defineInRange("acacia_log_output", 4, 1, 64);

        DARK_OAK_LOG_OUTPUT = BUILDER
            .comment("Number of Dark Oak logs per 1 sapling.")
            .defineInRange("dark_oak_log_output", 6, 1, 64);

        MANGROVE_LOG_OUTPUT = BUILDER
            .comment("Number of Mangrove logs per 1 sapling.")
            .defineInRange("mangrove_log_output", 4, 1, 64);

        // The two nether entries are defined crimson first, the reverse of their field
        // declarations; the key names, not the order, link each value to its handle.
        CRIMSON_LOG_OUTPUT = BUILDER
            .comment("Number of Crimson stems per 1 fungus.")
            .defineInRange("crimson_log_output", 4, 1, 64);

        WARPED_LOG_OUTPUT = BUILDER
            .comment("Number of Warped stems per 1 fungus.")
            .defineInRange("warped_log_output", 4, 1, 64);

        // Same 1 to 64 range and default of 4 as most other trees.
        CHERRY_LOG_OUTPUT = BUILDER
            .comment("Number of Cherry logs per 1 sapling.")
            .defineInRange("cherry_log_output", 4, 1, 64);

        // Crop counts get their own table, separate from tree outputs, so their keys read
        // crop_output.wheat_output and so on.
        BUILDER.pop().push("crop_output");

        WHEAT_OUTPUT = BUILDER
            .comment("Wheat output per cycle.")
            .defineInRange("wheat_output", 4, 1, 64);

        CARROT_OUTPUT = BUILDER
            .comment("Carrot output per cycle.")
            .defineInRange("carrot_output", 4, 1, 64);

        POTATO_OUTPUT = BUILDER
            .comment("Potato output per cycle.")
            .defineInRange("potato_output", 4, 1, 64);

        BEETROOT_OUTPUT = BUILDER
            .comment("Beetroot output per cycle.")
            .defineInRange("beetroot_output", 4, 1, 64);

        // Pumpkin defaults to 2 per cycle; the other crops default to 4.
        PUMPKIN_OUTPUT = BUILDER
            .comment("Pumpkin output per cycle.")
            .defineInRange("pumpkin_output", 2, 1, 64);

        MELON_SLICE_OUTPUT = BUILDER
            .comment("Melon slice output per cycle.")
            .defineInRange("melon_slice_output", 4, 1, 64);

        SWEET_BERRIES_OUTPUT = BUILDER
            .comment("Sweet berries output per cycle.")
            .defineInRange("sweet_berries_output", 4, 1, 64);

        GLOW_BERRIES_OUTPUT = BUILDER
            .comment("Glow berries output per cycle.")
            .defineInRange("glow_berries_output", 4, 1, 64);

        BUILDER.pop().push("speed");

        // 480 ticks is 24 s, and 480 / 600 = 0.8, which is the 20% faster in the text. The minimum
        // here is 20 ticks, below the base minimum of 40. Each tier is range-checked alone, so
        // nothing here keeps T1 above T2 above T3 or any tier below the base cycle.
        SPEED_CYCLE_TICKS_T1 = BUILDER
            .comment("Ticks per cycle with Speed Upgrade T1. Default: 480 = 24s (20% faster)")
            .defineInRange("speed_cycle_ticks_t1", 480, 20, 1200);

        SPEED_CYCLE_TICKS_T2 = BUILDER
            .comment("Ticks per cycle with Speed Upgrade T2. Default: 360 = 18s (40% faster)")
            .defineInRange("speed_cycle_ticks_t2", 360, 20, 1200);

        SPEED_CYCLE_TICKS_T3 = BUILDER
            .comment("Ticks per cycle with Speed Upgrade T3. Default: 240 = 12s (60% faster)")
            .defineInRange("speed_cycle_ticks_t3", 240, 20, 1200);

        BUILDER.pop().push("efficiency");

        // Defaults 3, 2 and 1 against a base of 4, each allowed from 1 to 10 on its own. A tier
        // may be set higher than the base.
        EFFICIENCY_BONE_MEAL_T1 = BUILDER
            .comment("Bone meal per sapling/crop with Efficiency T1. Default: 3")
            .defineInRange("efficiency_bone_meal_t1", 3, 1, 10);

        EFFICIENCY_BONE_MEAL_T2 = BUILDER
            .comment("Bone meal per sapling/crop with Efficiency T2. Default: 2")
            .defineInRange("efficiency_bone_meal_t2", 2, 1, 10);

        EFFICIENCY_BONE_MEAL_T3 = BUILDER
            .comment("Bone meal per sapling/crop with Efficiency T3. Default: 1")
            .defineInRange("efficiency_bone_meal_t3", 1, 1, 10);

        BUILDER.pop().push("durability");

        // Durability costs follow the same 4, 3, 2, 1 pattern as bone meal, bounded 1 to 20 per
        // entry.
        BASE_DURABILITY_COST = BUILDER
            .comment("Tool durability consumption per sapling/crop without upgrades. Default: 4")
            .defineInRange("base_durability_cost", 4, 1, 20);

        DURABILITY_COST_T1 = BUILDER
            .comment("Durability consumption with Durability Upgrade T1. Default: 3")
            .defineInRange("durability_cost_t1", 3, 1, 20);

        DURABILITY_COST_T2 = BUILDER
            .comment("Durability consumption with Durability Upgrade T2. Default: 2")
            .defineInRange("durability_cost_t2", 2, 1, 20);

        DURABILITY_COST_T3 = BUILDER
            .comment("Durability consumption with Durability Upgrade T3. Default: 1")
            .defineInRange("durability_cost_t3", 1, 1, 20);

        BUILDER.pop().push("other_upgrades");

        // Range 1.0 to 5.0. A factor of 1.5 on a count of 4 gives 6; at the upper bound, 4 becomes
        // 20.
        YIELD_UPGRADE_BONUS = BUILDER
            .comment("Output multiplier with Yield Upgrade. 1.5 = +50% output.")
            .defineInRange("yield_upgrade_bonus", 1.5, 1.0, 5.0);

        BUILDER.pop().push("drops");

        // Leaf and apple chances default to 0.5 and 0.25 on a 0.0 to 1.0 scale, where 0.25 means
        // one roll in four.
        LEAF_DROP_CHANCE = BUILDER
            .comment("Leaf drop chance with Leaf Collector upgrade. 0.5 = 50%.")
            .defineInRange("leaf_drop_chance", 0.5, 0.0, 1.0);

        APPLE_DROP_CHANCE = BUILDER
            .comment("Bonus drop chance with Apple Harvester upgrade. 0.25 = 25%.")
            .defineInRange("apple_drop_chance", 0.25, 0.0, 1.0);

        // Zero is inside the range and turns the drop off. The default 0.05 is one in twenty.
        POISONOUS_POTATO_CHANCE = BUILDER
            .comment("Chance of poisonous potato dropping when harvesting potatoes. 0.05 = 5%. Set to 0 to disable.")
            .defineInRange("poisonous_potato_chance", 0.05, 0.0, 1.0);

        ROTTEN_TOMATO_CHANCE = BUILDER
            .comment("Chance of rotten tomato dropping when harvesting tomatoes (Farmer's Delight). 0.05 = 5%. Set to 0 to disable.")
            .defineInRange("rotten_tomato_chance", 0.05, 0.0, 1.0);

        BUILDER.pop().push("compatibility");

        // define with a boolean default creates a true/false entry with no range.
        ENABLE_BOP_COMPAT = BUILDER
            .comment("Enable Biomes O' Plenty compatibility.")
            .define("enable_bop_compat", true);

        ENABLE_BYG_COMPAT = BUILDER
            .comment("Enable Oh The Biomes You'll Go compatibility.")
            .define("enable_byg_compat", true);

        ENABLE_AUTUMNITY_COMPAT = BUILDER
            .comment("Enable Autumnity compatibility.")
            .define("enable_autumnity_compat", true);

        ENABLE_ATMOSPHERIC_COMPAT = BUILDER
            .comment("Enable Atmospheric compatibility.")
            .define("enable_atmospheric_compat", true);

        ENABLE_VINERY_COMPAT = BUILDER
            .comment("Enable Vinery compatibility.")
            .define("enable_vinery_compat", true);

        ENABLE_FARMERS_DELIGHT_COMPAT = BUILDER
            .comment("Enable Farmer's Delight compatibility.")
            .define("enable_farmers_delight_compat", true);

        // === Fish Collector ===
        BUILDER.pop().push("fish_collector");

        // Each percent is checked only against 0 to 100. The default base set sums to 100 (85 + 10
        // + 5), but the builder does not enforce that sum.
        FISH_BASE_FISH_CHANCE = BUILDER
            .comment("Base fish category chance (default: 85).")
            .defineInRange("base_fish_chance", 85, 0, 100);

        FISH_BASE_JUNK_CHANCE = BUILDER
            .comment("Base junk category chance (default: 10).")
            .defineInRange("base_junk_chance", 10, 0, 100);

        FISH_BASE_TREASURE_CHANCE = BUILDER
            .comment("Base treasure category chance (default: 5).")
            .defineInRange("base_treasure_chance", 5, 0, 100);

        // Luck tiers raise only treasure (15, 30, 50). No fish or junk values are defined for the
        // Luck-only case.
        FISH_LUCK1_TREASURE_CHANCE = BUILDER
            .comment("Treasure chance with Luck I (default: 15).")
            .defineInRange("luck1_treasure_chance", 15, 0, 100);

        FISH_LUCK2_TREASURE_CHANCE = BUILDER
            .comment("Treasure chance with Luck II (default: 30).")
            .defineInRange("luck2_treasure_chance", 30, 0, 100);

        FISH_LUCK3_TREASURE_CHANCE = BUILDER
            .comment("Treasure chance with Luck III (default: 50).")
            .defineInRange("luck3_treasure_chance", 50, 0, 100);

        FISH_TH_JUNK_CHANCE = BUILDER
            .comment("Junk chance with Treasure Hunter (default: 70).")
            .defineInRange("th_junk_chance", 70, 0, 100);

        FISH_TH_TREASURE_CHANCE = BUILDER
            .comment("Treasure chance with Treasure Hunter (default: 30).")
            .defineInRange("th_treasure_chance", 30, 0, 100);

        FISH_TH_LUCK1_JUNK = BUILDER
            .comment("Junk chance with Treasure Hunter + Luck I (default: 50).")
            .defineInRange("th_luck1_junk", 50, 0, 100);

        FISH_TH_LUCK1_TREASURE = BUILDER
            .comment("Treasure chance with Treasure Hunter + Luck I (default: 50).")
            .defineInRange("th_luck1_treasure", 50, 0, 100);

        FISH_TH_LUCK2_JUNK = BUILDER
            .comment("Junk chance with Treasure Hunter + Luck II (default: 30).")
            .defineInRange("th_luck2_junk", 30, 0, 100);

        FISH_TH_LUCK2_TREASURE = BUILDER
            .comment("Treasure chance with Treasure Hunter + Luck II (default: 70).")
            .defineInRange("th_luck2_treasure", 70, 0, 100);

        FISH_TH_LUCK3_JUNK = BUILDER
            .comment("Junk chance with Treasure Hunter + Luck III (default: 10).")
            .defineInRange("th_luck3_junk", 10, 0, 100);

        FISH_TH_LUCK3_TREASURE = BUILDER
            .comment("Treasure chance with Treasure Hunter + Luck III (default: 90).")
            .defineInRange("th_luck3_treasure", 90, 0, 100);

        // === Custom trees ===
        BUILDER.pop().push("custom_trees");

        // The list defaults to empty, and the validator accepts an element only if it is a String.
        // The four comma-separated parts and the count are not checked here.
        CUSTOM_TREE_RECIPES = BUILDER
            .comment(
                "Add custom tree recipes.",
                "Format: \"modid:sapling_name,modid:log_name,modid:leaves_name,output_count\"",
                "Example: \"byg:skyris_sapling,byg:skyris_log,byg:skyris_leaves,6\""
            )
            .defineList("custom_tree_recipes", Arrays.asList(), o -> o instanceof String);

        // Closes custom_trees so that every push in this block has a matching pop before build
        // runs.
        BUILDER.pop();

        // Builds the spec from everything defined above. An entry defined after this call would
        // not be part of SPEC.
        SPEC = BUILDER.build();
    }
}
