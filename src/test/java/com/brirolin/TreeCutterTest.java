/*
 * Exercises the tree cutter end to end on the shared test host, with a fresh machine in each test.
 * Items go in by shift-click, through the automation sides, or straight into the inventory, and
 * then the level is ticked forward. A base cycle lasts 600 ticks and turns one sapling, four bone
 * meal and four points of axe damage into four oak logs. The tests check how the menu routes and
 * refuses items, how upgrades change those numbers and how the screen reports progress. They also
 * cover export, saving, breaking the block, worn axes and full outputs.
 */
package com.brirolin;

import static com.brirolin.TestHost.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brirolin.block.TreeCutterBlock;
import com.brirolin.blockentity.TreeCutterBlockEntity;
import com.brirolin.config.BriroLinConfig;
import com.brirolin.example.ExampleHost;
import com.brirolin.init.ModItems;
import com.brirolin.menu.TreeCutterMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

class TreeCutterTest {
    /**
     * Parses the host's id*count notation, so minecraft:oak_sapling*2 is a stack of two.
     */
    private static ItemStack stack(String id) {
        return ExampleHost.parseStack(id);
    }

    /**
     * An iron axe has 250 durability, so the damage set here fixes the uses left: 241 leaves 9,
     * and 246 leaves exactly the cycle cost of 4.
     */
    private static ItemStack axe(int damage) {
        ItemStack axe = new ItemStack(Items.IRON_AXE);
        axe.setDamageValue(damage);
        return axe;
    }

    private static TreeCutterBlockEntity be(ServerPlayer player) {
        return (TreeCutterBlockEntity) player.level().getBlockEntity(POS);
    }

    /**
     * The one-element array lets the lambda hand the handler out; it stays null if the entity
     * offers no item handler on that side.
     */
    private static IItemHandler side(ServerPlayer player, Direction dir) {
        IItemHandler[] handler = new IItemHandler[1];
        be(player).getCapability(ForgeCapabilities.ITEM_HANDLER, dir).ifPresent(h -> handler[0] = h);
        return handler[0];
    }

    @Test
    void cutterTurnsSaplingsIntoLogsAfterOneCycle() {
        ServerPlayer player = TestHost.open("tree_cutter", "minecraft:oak_sapling*4", "minecraft:bone_meal*8", "minecraft:iron_axe");
        ItemStackHandler inv = TestHost.inventory(player);
        TestHost.tick(player, 599);
        assertTrue(player.level().getBlockState(POS).getValue(TreeCutterBlock.WORKING));
        assertEquals(0, TestHost.output(player, "minecraft:oak_log"));

        // Completing the cycle turns one of the four saplings into four logs, uses 4 of the 8 bone
        // meal and deals 4 damage to the axe.
        TestHost.tick(player, 1);
        assertEquals(4, TestHost.output(player, "minecraft:oak_log"));
        assertEquals(3, inv.getStackInSlot(TreeCutterBlockEntity.SLOT_SAPLING).getCount());
        assertEquals(4, inv.getStackInSlot(TreeCutterBlockEntity.SLOT_BONE_MEAL).getCount());
        assertEquals(4, inv.getStackInSlot(TreeCutterBlockEntity.SLOT_AXE).getDamageValue());

        // Removing the last four bone meal leaves nothing for another cycle, and a single tick is
        // enough for the working flag to turn off.
        inv.extractItem(TreeCutterBlockEntity.SLOT_BONE_MEAL, 4, false);
        TestHost.tick(player, 1);
        assertFalse(player.level().getBlockState(POS).getValue(TreeCutterBlock.WORKING));
    }

    @Test
    void menuRoutesShiftClicksAndEnforcesSlotRules() {
        ServerPlayer player = TestHost.open("tree_cutter", "minecraft:oak_sapling*4", "minecraft:bone_meal*8", "minecraft:iron_axe",
                "brirolin:upgrade_speed_1", "brirolin:upgrade_speed_3", "brirolin:upgrade_non_toxic", "minecraft:oak_log");
        TreeCutterMenu menu = assertInstanceOf(TreeCutterMenu.class, player.containerMenu);
        TreeCutterMenu client = assertInstanceOf(TreeCutterMenu.class, player.clientMenu);
        ItemStackHandler inv = TestHost.inventory(player);

        // The sapling skips the locked side slot and lands in the middle one; speed III shares
        // speed I's category and NON_TOXIC is refused here, so both stay with the player.
        assertEquals(4, inv.getStackInSlot(TreeCutterBlockEntity.SLOT_SAPLING_1).getCount());
        assertTrue(inv.getStackInSlot(TreeCutterBlockEntity.SLOT_SAPLING_2).isEmpty());
        assertEquals(ModItems.UPGRADE_SPEED_1.get(), inv.getStackInSlot(14).getItem());
        for (int i = 15; i <= 18; i++) assertTrue(inv.getStackInSlot(i).isEmpty());
        // Collects the ids of the non-empty stacks left in the player's 36 main inventory slots,
        // in slot order.
        List<String> left = java.util.stream.IntStream.range(0, 36).mapToObj(player.getInventory()::getItem)
                .filter(s -> !s.isEmpty()).map(s -> s.getItem().toString()).toList();
        assertEquals(List.of("brirolin:upgrade_speed_3", "brirolin:upgrade_non_toxic", "minecraft:oak_log"), left);

        assertFalse(menu.getSlot(5).mayPlace(stack("minecraft:oak_log")), "output slot");
        assertFalse(menu.getSlot(15).mayPlace(stack("brirolin:upgrade_speed_1")), "duplicate upgrade");
        assertFalse(menu.getSlot(15).mayPlace(stack("brirolin:upgrade_luck_1")), "fishing-only upgrade");
        // Slot 0 refuses a sapling until multi_slot is installed; setStackInSlot skips the menu's
        // rules, so the upgrade can be placed straight into slot 15.
        assertFalse(menu.getSlot(0).mayPlace(stack("minecraft:oak_sapling")));
        inv.setStackInSlot(15, stack("brirolin:upgrade_multi_slot"));
        assertTrue(menu.getSlot(0).mayPlace(stack("minecraft:oak_sapling")));
        inv.setStackInSlot(TreeCutterBlockEntity.SLOT_SAPLING_2, stack("minecraft:oak_sapling"));
        assertFalse(menu.getSlot(15).mayPickup(player), "multi_slot stays while a side slot is filled");

        TestHost.tick(player, 10);
        assertEquals(10, client.getProgress());
        assertEquals(480, client.getMaxProgress());
        assertTrue(client.hasMultiSlot());
    }

    @Test
    void screenRendersProgressLabelAndBoneMealWarning() {
        ServerPlayer player = TestHost.open("tree_cutter", "minecraft:oak_sapling", "minecraft:bone_meal*5", "minecraft:iron_axe");
        // 300 of the 600 ticks gives the 50% label; the red warning icon is expected once 2 of the
        // 5 bone meal have been taken out.
        TestHost.tick(player, 300);
        TestHost.inventory(player).extractItem(TreeCutterBlockEntity.SLOT_BONE_MEAL, 2, false);

        // The screen is laid out at 427 by 240 before rendering, and each drawn record is read
        // back as its kind and content, for example string "50%".
        player.screen.init(427, 240);
        GuiGraphics graphics = new GuiGraphics();
        player.screen.render(graphics, 0, 0, 0);
        List<String> drawn = graphics.getDrawn().stream().map(d -> d.kind() + " " + d.what()).toList();
        assertTrue(drawn.contains("string \"50%\""), drawn::toString);
        assertTrue(drawn.stream().anyMatch(d -> d.startsWith("texture brirolin:textures/gui/red_warning_icon.png")), drawn::toString);
    }

    @Test
    void automationUsesSidesExportsAndSurvivesBreakingAndSaving() {
        ServerPlayer player = TestHost.open("tree_cutter");
        Level level = player.level();
        ItemStackHandler inv = TestHost.inventory(player);

        // The north side accepts saplings into the sapling slot but returns nothing when asked to
        // extract.
        IItemHandler north = side(player, Direction.NORTH);
        assertTrue(north.insertItem(0, stack("minecraft:oak_sapling*2"), false).isEmpty());
        assertEquals(ItemStack.EMPTY, north.extractItem(0, 1, false));
        assertEquals(2, inv.getStackInSlot(TreeCutterBlockEntity.SLOT_SAPLING).getCount());

        // The bottom side refuses logs on insert, handing back all three, but lets one of the
        // three output logs be pulled out, which leaves two.
        IItemHandler down = side(player, Direction.DOWN);
        inv.setStackInSlot(5, stack("minecraft:oak_log*3"));
        assertEquals(3, down.insertItem(0, stack("minecraft:oak_log*3"), false).getCount());
        assertEquals(1, down.extractItem(0, 1, false).getCount());

        // With a hopper below and a chest above, one tick with auto-export installed moves both
        // remaining logs into the chest and none into the hopper, emptying output slot 5.
        level.setBlock(POS.below(), Blocks.HOPPER.defaultBlockState(), 3);
        level.setBlock(POS.above(), Blocks.CHEST.defaultBlockState(), 3);
        inv.setStackInSlot(14, stack("brirolin:upgrade_auto_export"));
        TestHost.tick(player, 1);
        ChestBlockEntity chest = (ChestBlockEntity) level.getBlockEntity(POS.above());
        assertEquals("2 minecraft:oak_log", chest.getItems().getStackInSlot(0).toString());
        assertTrue(((HopperBlockEntity) level.getBlockEntity(POS.below())).getItems().getStackInSlot(0).isEmpty());
        assertTrue(inv.getStackInSlot(5).isEmpty());

        CompoundTag tag = be(player).saveWithoutMetadata();
        TreeCutterBlockEntity loaded = new TreeCutterBlockEntity(POS, level.getBlockState(POS));
        loaded.load(tag);
        assertEquals("2 minecraft:oak_sapling", loaded.getInventory().getStackInSlot(0).toString());
        assertEquals(ModItems.UPGRADE_AUTO_EXPORT.get(), loaded.getInventory().getStackInSlot(14).getItem());

        // Replacing the block with air drops its contents as item entities, including the saplings
        // and the upgrade.
        level.setBlock(POS, Blocks.AIR.defaultBlockState(), 3);
        List<String> dropped = level.getItemEntities().stream().map(e -> e.getItem().toString()).toList();
        assertTrue(dropped.containsAll(List.of("2 minecraft:oak_sapling", "1 brirolin:upgrade_auto_export")), dropped::toString);
    }

    @Test
    void bestInstalledTierWinsForSpeedEfficiencyAndDurability() {
        ServerPlayer player = TestHost.open("tree_cutter");
        ItemStackHandler inv = TestHost.inventory(player);
        inv.setStackInSlot(0, stack("minecraft:oak_sapling*4"));
        inv.setStackInSlot(3, stack("minecraft:bone_meal*10"));
        inv.setStackInSlot(4, axe(0));
        // Because these upgrades bypass the menu's one-per-category rule, two tiers each of speed
        // and efficiency are installed side by side.
        String[] upgrades = {"speed_1", "speed_3", "efficiency_1", "efficiency_3", "durability_1"};
        for (int i = 0; i < upgrades.length; i++) inv.setStackInSlot(14 + i, stack("brirolin:upgrade_" + upgrades[i]));

        TestHost.tick(player, 240);
        assertEquals(240, be(player).getMaxProgress());
        assertEquals(9, inv.getStackInSlot(3).getCount());
        assertEquals(3, inv.getStackInSlot(4).getDamageValue());

        inv.setStackInSlot(14, stack("brirolin:upgrade_durability_3"));
        TestHost.tick(player, 240);
        assertEquals(4, inv.getStackInSlot(4).getDamageValue());
    }

    @Test
    void yieldMultiplierTruncates() {
        // A 1.3 multiplier on the base 4 logs gives 5.2, which is truncated to 5.
        TestHost.with(BriroLinConfig.YIELD_UPGRADE_BONUS, 1.3, () -> {
            ServerPlayer player = TestHost.open("tree_cutter", "minecraft:oak_sapling", "minecraft:bone_meal*4", "minecraft:iron_axe", "brirolin:upgrade_yield");
            TestHost.tick(player, 600);
            assertEquals(5, TestHost.output(player, "minecraft:oak_log"));
        });
    }

    @Test
    void saveToolMovesANearlyBrokenAxeOnlyIntoAnEmptyOutputSlot() {
        ServerPlayer player = TestHost.open("tree_cutter");
        ItemStackHandler inv = TestHost.inventory(player);
        inv.setStackInSlot(14, stack("brirolin:upgrade_save_tool"));
        // Every output slot holds one log, so none is empty, and the axe at 241 damage (9 uses
        // left) must stay where it is.
        for (int i = 5; i <= 13; i++) inv.setStackInSlot(i, stack("minecraft:oak_log"));
        inv.setStackInSlot(4, axe(241));
        TestHost.tick(player, 1);
        assertEquals(241, inv.getStackInSlot(4).getDamageValue(), "partly filled output slots are not used");

        // Emptying slot 9 gives the save-tool upgrade a target, and on the next tick the axe moves
        // there with its damage unchanged.
        inv.setStackInSlot(9, ItemStack.EMPTY);
        TestHost.tick(player, 1);
        assertTrue(inv.getStackInSlot(4).isEmpty());
        assertEquals(241, inv.getStackInSlot(9).getDamageValue());

        inv.setStackInSlot(9, ItemStack.EMPTY);
        inv.setStackInSlot(4, axe(240));
        TestHost.tick(player, 1);
        assertEquals(240, inv.getStackInSlot(4).getDamageValue(), "10 uses left is not critical");
    }

    @Test
    void axeIsRemovedInsteadOfReachingMaxDamage() {
        ServerPlayer player = TestHost.open("tree_cutter", "minecraft:oak_sapling*2", "minecraft:bone_meal*8");
        ItemStackHandler inv = TestHost.inventory(player);
        // At 247 damage three uses remain, fewer than a cycle's cost of 4, so no logs are made and
        // a tool warning is raised.
        inv.setStackInSlot(4, axe(247));
        TestHost.tick(player, 600);
        assertEquals(0, TestHost.output(player, "minecraft:oak_log"), "3 uses left cannot pay a cost of 4");
        assertTrue(be(player).hasToolWarning());

        // At 246 damage the four remaining uses pay for exactly one cycle, and the axe is removed
        // from its slot instead of reaching the maximum of 250.
        inv.setStackInSlot(4, axe(246));
        TestHost.tick(player, 600);
        assertEquals(4, TestHost.output(player, "minecraft:oak_log"));
        assertTrue(inv.getStackInSlot(4).isEmpty());
    }

    @Test
    void harvestThatOverflowsTheOutputDropsTheRestAtTheMachine() {
        ServerPlayer player = TestHost.open("tree_cutter", "minecraft:oak_sapling*4", "minecraft:bone_meal*8", "minecraft:iron_axe");
        ItemStackHandler inv = TestHost.inventory(player);
        // Slots 5 to 12 are full of bone meal and slot 13 has room for one log, so one of the four
        // harvested logs fills slot 13 to 64 and the other three drop as the only item entity.
        for (int i = 5; i < 13; i++) inv.setStackInSlot(i, stack("minecraft:bone_meal*64"));
        inv.setStackInSlot(13, stack("minecraft:oak_log*63"));
        TestHost.tick(player, 600);
        assertEquals(64, inv.getStackInSlot(13).getCount());
        assertEquals(List.of("3 minecraft:oak_log"), player.level().getItemEntities().stream().map(e -> e.getItem().toString()).toList());
    }
}
