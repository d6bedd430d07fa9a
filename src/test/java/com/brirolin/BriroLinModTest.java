/*
 * Checks the loaded mod as a whole: loading happens once before the tests, and each test then
 * reads static state that loading and setup filled. One test checks the blocks, items, block
 * entity types, menu types and tab resolve, along with vanilla crop and tree data. One pins the
 * creative tab's exact order. One checks values from the test config file and its custom tree
 * lines. One checks which other mods' trees and crops were registered. Nothing resets between
 * tests, so all of them rely on that single load.
 */
package com.brirolin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brirolin.block.CropHarvesterBlock;
import com.brirolin.block.FishCollectorBlock;
import com.brirolin.block.TreeCutterBlock;
import com.brirolin.config.BriroLinConfig;
import com.brirolin.example.ExampleHost;
import com.brirolin.init.ModBlockEntities;
import com.brirolin.init.ModBlocks;
import com.brirolin.init.ModCreativeTabs;
import com.brirolin.init.ModItems;
import com.brirolin.init.ModMenuTypes;
import com.brirolin.upgrade.UpgradeItem;
import com.brirolin.util.CropRegistry;
import com.brirolin.util.TreeRegistry;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BriroLinModTest {
    @BeforeAll
    static void load() {
        // Runs once before all tests in the class, so every test sees the same registries and
        // config.
        TestHost.level();
    }

    private static Map<String, Integer> trees() {
        // Maps each tree's sapling id string to its base log output. Collectors.toMap throws
        // IllegalStateException if two trees share a sapling id, so a duplicate registration fails
        // every test that calls this.
        return TreeRegistry.getAllTrees().stream()
                .collect(Collectors.toMap(t -> t.getSapling().toString(), TreeRegistry.TreeData::getBaseLogOutput));
    }

    private static boolean isCrop(String id) {
        // Resolves the id through the item registry before asking CropRegistry, so other mods' ids
        // count only if ExampleHost registered their items.
        return CropRegistry.isValidCrop(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)));
    }

    @Test
    void modLoadsItsPartsAndSetupFillsTheRegistries() {
        assertInstanceOf(TreeCutterBlock.class, ModBlocks.TREE_CUTTER.get());
        assertInstanceOf(CropHarvesterBlock.class, ModBlocks.CROP_HARVESTER.get());
        assertInstanceOf(FishCollectorBlock.class, ModBlocks.FISH_COLLECTOR.get());
        // asItem on the fish collector block must return the same registered item the item
        // register holds.
        assertEquals(ModBlocks.FISH_COLLECTOR.get().asItem(), ModBlocks.FISH_COLLECTOR_ITEM.get());
        assertInstanceOf(UpgradeItem.class, ModItems.UPGRADE_TREASURE_HUNTER.get());
        assertNotNull(ModBlockEntities.TREE_CUTTER_BE.get());
        assertNotNull(ModBlockEntities.CROP_HARVESTER_BE.get());
        assertNotNull(ModBlockEntities.FISH_COLLECTOR_BE.get());
        assertNotNull(ModMenuTypes.TREE_CUTTER_MENU.get());
        assertNotNull(ModMenuTypes.CROP_HARVESTER_MENU.get());
        assertNotNull(ModMenuTypes.FISH_COLLECTOR_MENU.get());
        assertNotNull(ModCreativeTabs.BRIROLIN_TAB.get());
        // Checks by registry id rather than through the RegistryObject: brirolin:upgrade_speed_1
        // resolves to the same item.
        assertEquals(ModItems.UPGRADE_SPEED_1.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("brirolin", "upgrade_speed_1")));

        // The oak sapling is one of the ids ExampleHost adds to the saplings tag.
        assertTrue(TreeRegistry.isValidSapling(ExampleHost.parseStack("minecraft:oak_sapling")));
        // A tree is keyed by warped fungus, so tree keys are not limited to items named sapling.
        assertTrue(trees().containsKey("minecraft:warped_fungus"));
        assertTrue(CropRegistry.isValidCrop(new ItemStack(Items.WHEAT_SEEDS)));
        // Beetroot seeds map to beetroot, so a crop's seed item and output item can differ.
        assertEquals(Items.BEETROOT, CropRegistry.getCropData(new ItemStack(Items.BEETROOT_SEEDS)).outputItem());
    }

    @Test
    void creativeTabListsMachinesThenUpgradesInOrder() {
        CreativeModeTab tab = ModCreativeTabs.BRIROLIN_TAB.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        List<String> ids = tab.getDisplayItems().stream().map(s -> s.getItem().toString()).toList();
        // Exact and ordered: 23 entries, machines first, then upgrades. Adding, removing or moving
        // a tab entry breaks this test.
        List<String> expected = List.of("tree_cutter", "crop_harvester", "fish_collector",
                "upgrade_speed_1", "upgrade_speed_2", "upgrade_speed_3",
                "upgrade_efficiency_1", "upgrade_efficiency_2", "upgrade_efficiency_3",
                "upgrade_durability_1", "upgrade_durability_2", "upgrade_durability_3",
                "upgrade_yield", "upgrade_multi_slot", "upgrade_auto_export", "upgrade_save_tool",
                "upgrade_leaf_collector", "upgrade_apple_harvester", "upgrade_non_toxic",
                "upgrade_luck_1", "upgrade_luck_2", "upgrade_luck_3", "upgrade_treasure_hunter");
        // Compares against "brirolin:" plus each path, the string form the display items' getItem
        // gives here.
        assertEquals(expected.stream().map(id -> "brirolin:" + id).toList(), ids);
    }

    @Test
    void configFileSetsValuesAndCustomTreesSkipBadLines() {
        // wheat_output = 7 in the file is in range; base_cycle_ticks = 5 is below 40 and keeps 600.
        assertEquals(7, BriroLinConfig.WHEAT_OUTPUT.get());
        assertEquals(7, CropRegistry.getCropData(new ItemStack(Items.WHEAT_SEEDS)).baseOutput());
        // 600 is also the cycle length CropHarvesterTest counts ticks against.
        assertEquals(600, BriroLinConfig.BASE_CYCLE_TICKS.get());

        // The line with a bad id comes first and is skipped without stopping the rest.
        Map<String, Integer> trees = trees();
        // The one accepted custom line gives base output 5, and the two rejected lines leave no
        // tree under their sapling ids.
        assertEquals(5, trees.get("test:fir_sapling"));
        assertFalse(trees.containsKey("short:sapling"));
        assertFalse(trees.containsKey("bad:sapling"));
        // test:fir_log and test:fir_leaves are not registered items, so the oak parts stand in.
        TreeRegistry.TreeData fir = TreeRegistry.getAllTrees().stream()
                .filter(t -> t.getSapling().toString().equals("test:fir_sapling")).findFirst().orElseThrow();
        assertEquals(Items.OAK_LOG, fir.getLogItem());
        assertEquals(Items.OAK_LEAVES, fir.getLeavesItem());
    }

    @Test
    void compatRegistersOnlyLoadedModsWithTheirToggleOn() {
        Map<String, Integer> trees = trees();
        // The biomesoplenty fir has base output 6, separate from the config tree test:fir_sapling
        // with 5, so the two firs are distinct entries.
        assertEquals(6, trees.get("biomesoplenty:fir_sapling"));
        assertFalse(trees.containsKey("byg:aspen_sapling"), "BYG is not loaded");
        // The vinery grape seeds count as a crop because ExampleHost registered that mod's items.
        assertTrue(isCrop("vinery:red_grape_seeds"));
        // Farmer's Delight is loaded, but the config file turns its toggle off.
        assertFalse(isCrop("farmersdelight:tomato_seeds"));
    }
}
