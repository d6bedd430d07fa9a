/*
 * Drives the fish collector through the shared test host: each case places a fresh collector,
 * shift-clicks in kelp bait, bone meal and a fishing rod, and ticks the level forward. One cycle
 * takes 600 ticks. The tests read the result from the output slots, expanded to one id per item,
 * and from the input counts and the rod's damage. Loot weights are changed through nested config
 * overrides, and each override puts its old value back when its block ends.
 */
package com.brirolin;

import static com.brirolin.TestHost.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brirolin.block.FishCollectorBlock;
import com.brirolin.blockentity.FishCollectorBlockEntity;
import com.brirolin.config.BriroLinConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

class FishCollectorTest {
    /**
     * Item ids the tests accept for each loot category; in the first test a result outside all
     * three sets fails, and the weight test expects every result inside the one set it selected.
     */
    private static final Set<String> FISH = Set.of("minecraft:cod", "minecraft:salmon", "minecraft:pufferfish");
    private static final Set<String> JUNK = Set.of("minecraft:leather", "minecraft:bowl", "minecraft:string");
    private static final Set<String> TREASURE = Set.of("minecraft:name_tag", "minecraft:saddle", "minecraft:nautilus_shell");

    /** Runs one cycle with one bait and the given upgrades and returns the ids of the loot, one per item. */
    private static List<String> loot(String... upgrades) {
        // Four kelp and sixteen bone meal cover one cycle, which spends one bait and four bone
        // meal; the upgrade ids are appended so they are shift-clicked in along with the rest.
        List<String> stacks = new ArrayList<>(List.of("minecraft:kelp*4", "minecraft:bone_meal*16", "minecraft:fishing_rod"));
        stacks.addAll(List.of(upgrades));
        ServerPlayer player = TestHost.open("fish_collector", stacks.toArray(String[]::new));
        TestHost.tick(player, 600);
        return ids(player);
    }

    /**
     * Expands each output stack into one id per item, so a stack of two cod yields two entries and
     * size() counts items rather than stacks.
     */
    private static List<String> ids(ServerPlayer player) {
        List<String> ids = new ArrayList<>();
        ItemStackHandler inv = TestHost.inventory(player);
        for (int i = FishCollectorBlockEntity.SLOT_OUTPUT_START; i <= FishCollectorBlockEntity.SLOT_OUTPUT_END; i++) {
            ItemStack stack = inv.getStackInSlot(i);
            for (int n = 0; n < stack.getCount(); n++) ids.add(stack.getItem().toString());
        }
        return ids;
    }

    @Test
    void collectorTurnsBaitIntoLootFromTheFishingTables() {
        ServerPlayer player = TestHost.open("fish_collector", "minecraft:kelp*4", "minecraft:bone_meal*16", "minecraft:fishing_rod");
        ItemStackHandler inv = TestHost.inventory(player);
        // At 599 ticks the collector is one tick short of the 600-tick cycle, so the block state
        // must still report it as working.
        TestHost.tick(player, 599);
        assertTrue(player.level().getBlockState(POS).getValue(FishCollectorBlock.WORKING));

        // The 600th tick completes the cycle: one kelp is spent for two loot items, bone meal
        // falls from 16 to 12, and the rod takes 4 damage.
        TestHost.tick(player, 1);
        List<String> ids = ids(player);
        assertEquals(2, ids.size());
        ids.forEach(id -> assertTrue(FISH.contains(id) || JUNK.contains(id) || TREASURE.contains(id), id));
        assertEquals(3, inv.getStackInSlot(FishCollectorBlockEntity.SLOT_BAIT_1).getCount());
        assertEquals(12, inv.getStackInSlot(FishCollectorBlockEntity.SLOT_BONE_MEAL).getCount());
        assertEquals(4, inv.getStackInSlot(FishCollectorBlockEntity.SLOT_ROD).getDamageValue());
    }

    @Test
    void luckAndTreasureHunterPickTheWeightsTheyName() {
        // Fish at 100 with junk and treasure at 0 leaves only the fish weight, so both items must
        // be fish; the calls nest, so all three values are restored in reverse order.
        TestHost.with(BriroLinConfig.FISH_BASE_FISH_CHANCE, 100, () -> TestHost.with(BriroLinConfig.FISH_BASE_JUNK_CHANCE, 0,
                () -> TestHost.with(BriroLinConfig.FISH_BASE_TREASURE_CHANCE, 0, () -> {
                    List<String> ids = loot();
                    assertEquals(2, ids.size());
                    assertTrue(FISH.containsAll(ids), ids.toString());
                })));
        // Treasure hunter zeroes the fish weight, even though the base fish chance is not zero
        TestHost.with(BriroLinConfig.FISH_TH_JUNK_CHANCE, 100, () -> TestHost.with(BriroLinConfig.FISH_TH_TREASURE_CHANCE, 0, () -> {
            List<String> ids = loot("brirolin:upgrade_treasure_hunter");
            assertEquals(2, ids.size());
            assertTrue(JUNK.containsAll(ids), ids.toString());
        }));
        // The highest luck tier's pair is used with treasure hunter
        TestHost.with(BriroLinConfig.FISH_TH_LUCK3_JUNK, 0, () -> TestHost.with(BriroLinConfig.FISH_TH_LUCK3_TREASURE, 100, () -> {
            List<String> ids = loot("brirolin:upgrade_treasure_hunter", "brirolin:upgrade_luck_3");
            assertEquals(2, ids.size());
            assertTrue(TREASURE.containsAll(ids), ids.toString());
        }));
    }

    @Test
    void inventoryChangesOnAnIdleCollectorMarkItForSaving() {
        ServerPlayer player = TestHost.open("fish_collector");
        FishCollectorBlockEntity be = (FishCollectorBlockEntity) player.level().getBlockEntity(POS);
        be.saveWithoutMetadata();
        // The collector is never ticked here, so the changed flag can only come from inserting
        // kelp into slot 0 through the north-side item handler after the save.
        be.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.NORTH).ifPresent(h -> h.insertItem(0, new ItemStack(Items.KELP), false));
        assertTrue(be.isChanged());
    }
}
