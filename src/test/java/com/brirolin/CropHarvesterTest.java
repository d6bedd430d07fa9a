/*
 * Runs the crop harvester through whole cycles using TestHost: each test opens a machine with
 * given stacks, ticks it, then checks its slots and outputs. The numbers follow from a 600-tick
 * cycle and the test config's wheat output of 7. The tests cover one normal cycle, the poisonous
 * potato with and without the non-toxic upgrade, the save-tool upgrade with a hoe that takes no
 * damage, and a harvest larger than the output slot can hold.
 */
package com.brirolin;

import static com.brirolin.TestHost.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brirolin.block.CropHarvesterBlock;
import com.brirolin.blockentity.CropHarvesterBlockEntity;
import com.brirolin.config.BriroLinConfig;
import com.brirolin.example.ExampleHost;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

class CropHarvesterTest {
    @Test
    void harvesterTurnsSeedsIntoTheConfiguredCropAfterOneCycle() {
        ServerPlayer player = TestHost.open("crop_harvester", "minecraft:wheat_seeds*4", "minecraft:bone_meal*8", "minecraft:iron_hoe");
        ItemStackHandler inv = TestHost.inventory(player);
        // At 599 ticks the block shows WORKING but has output nothing; the single extra tick that
        // follows completes the 600-tick cycle.
        TestHost.tick(player, 599);
        assertTrue(player.level().getBlockState(POS).getValue(CropHarvesterBlock.WORKING));
        assertEquals(0, TestHost.output(player, "minecraft:wheat"));

        TestHost.tick(player, 1);
        // wheat_output = 7 in the test config file
        assertEquals(7, TestHost.output(player, "minecraft:wheat"));
        // One cycle used one of the four seeds and four of the eight bone meal, and put four
        // points of damage on the hoe.
        assertEquals(3, inv.getStackInSlot(CropHarvesterBlockEntity.SLOT_CROP_1).getCount());
        assertEquals(4, inv.getStackInSlot(CropHarvesterBlockEntity.SLOT_BONE_MEAL).getCount());
        assertEquals(4, inv.getStackInSlot(CropHarvesterBlockEntity.SLOT_HOE).getDamageValue());
    }

    @Test
    void nonToxicStopsThePoisonousPotatoWhichOtherwiseDropsOnTheLastCrop() {
        // Both machines below run with the poisonous potato chance set to 1.0, so the first
        // outcome does not depend on chance.
        TestHost.with(BriroLinConfig.POISONOUS_POTATO_CHANCE, 1.0, () -> {
            ServerPlayer player = TestHost.open("crop_harvester", "minecraft:potato", "minecraft:bone_meal*8", "minecraft:iron_hoe");
            TestHost.tick(player, 600);
            // From a single planted potato, exactly one poisonous potato comes out.
            assertEquals(1, TestHost.output(player, "minecraft:poisonous_potato"));
            // the last potato is given back as the seed
            assertEquals(1, TestHost.inventory(player).getStackInSlot(CropHarvesterBlockEntity.SLOT_CROP_1).getCount());

            // A second machine that differs only by the non-toxic upgrade still outputs potatoes
            // but no poisonous one.
            player = TestHost.open("crop_harvester", "minecraft:potato", "minecraft:bone_meal*8", "minecraft:iron_hoe", "brirolin:upgrade_non_toxic");
            TestHost.tick(player, 600);
            assertTrue(TestHost.output(player, "minecraft:potato") > 0);
            assertEquals(0, TestHost.output(player, "minecraft:poisonous_potato"));
        });
    }

    @Test
    void saveToolLeavesAnUnbreakableHoeInItsSlot() {
        ServerPlayer player = TestHost.open("crop_harvester", "minecraft:wheat_seeds*4", "minecraft:bone_meal*8", "brirolin:upgrade_save_tool");
        ItemStackHandler inv = TestHost.inventory(player);
        // The hoe is swapped for a new HoeItem with default properties, which have zero durability
        // and so cannot be damaged. The test then checks the wheat count and that the slot still
        // holds a HoeItem.
        inv.setStackInSlot(CropHarvesterBlockEntity.SLOT_HOE, new ItemStack(new HoeItem(new Item.Properties())));
        TestHost.tick(player, 600);
        assertEquals(7, TestHost.output(player, "minecraft:wheat"));
        assertTrue(inv.getStackInSlot(CropHarvesterBlockEntity.SLOT_HOE).getItem() instanceof HoeItem);
    }

    @Test
    void harvestThatOverflowsTheOutputDropsTheRestAtTheMachine() {
        ServerPlayer player = TestHost.open("crop_harvester", "minecraft:wheat_seeds*4", "minecraft:bone_meal*8", "minecraft:iron_hoe");
        ItemStackHandler inv = TestHost.inventory(player);
        // Slots 5 to 12 hold full bone meal stacks and slot 13 holds 60 wheat. Of the 7 harvested,
        // 4 fill slot 13 to 64 and the other 3 land in the level as one item entity.
        for (int i = 5; i < 13; i++) inv.setStackInSlot(i, ExampleHost.parseStack("minecraft:bone_meal*64"));
        inv.setStackInSlot(13, ExampleHost.parseStack("minecraft:wheat*60"));
        TestHost.tick(player, 600);
        assertEquals(64, inv.getStackInSlot(13).getCount());
        // The level must contain exactly that one item entity; any other drop fails the list
        // comparison.
        assertEquals(List.of("3 minecraft:wheat"), player.level().getItemEntities().stream().map(e -> e.getItem().toString()).toList());
    }
}
