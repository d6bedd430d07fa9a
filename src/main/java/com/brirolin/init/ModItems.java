/*
 * Registers the upgrade items in the item registry under "brirolin". Each is an UpgradeItem bound
 * to one UpgradeType constant, with default Item.Properties. ModBlocks also adds its three
 * BlockItems to the same ITEMS register, so ModBlocks must be loaded before the item registry
 * fires.
 */
package com.brirolin.init;

import com.brirolin.upgrade.UpgradeItem;
import com.brirolin.upgrade.UpgradeType;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * ModBlocks shares this register, so each id must be unique across both files.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "brirolin");

    // --- Улучшения для дереворубки ---

    public static final RegistryObject<Item> UPGRADE_LEAF_COLLECTOR =
            ITEMS.register("upgrade_leaf_collector", () ->
                    new UpgradeItem(UpgradeType.LEAF_COLLECTOR, new Item.Properties()));

    public static final RegistryObject<Item> UPGRADE_APPLE_HARVESTER =
            ITEMS.register("upgrade_apple_harvester", () ->
                    new UpgradeItem(UpgradeType.APPLE_HARVESTER, new Item.Properties()));

    // --- Улучшения скорости ---

    public static final RegistryObject<Item> UPGRADE_SPEED_1 =
            ITEMS.register("upgrade_speed_1", () ->
                    new UpgradeItem(UpgradeType.SPEED_I, new Item.Properties()));

    /**
     * Tier numerals become digits in the id; for example, SPEED_II is registered as
     * upgrade_speed_2.
     */
    public static final RegistryObject<Item> UPGRADE_SPEED_2 =
            ITEMS.register("upgrade_speed_2", () ->
                    new UpgradeItem(UpgradeType.SPEED_II, new Item.Properties()));

    /**
     * Each supplier builds its UpgradeItem once, when items register. After that, the
     * RegistryObject returns that same instance.
     */
    public static final RegistryObject<Item> UPGRADE_SPEED_3 =
            ITEMS.register("upgrade_speed_3", () ->
                    new UpgradeItem(UpgradeType.SPEED_III, new Item.Properties()));

    // --- Улучшения эффективности ---

    public static final RegistryObject<Item> UPGRADE_EFFICIENCY_1 =
            ITEMS.register("upgrade_efficiency_1", () ->
                    new UpgradeItem(UpgradeType.EFFICIENCY_I, new Item.Properties()));

    public static final RegistryObject<Item> UPGRADE_EFFICIENCY_2 =
            ITEMS.register("upgrade_efficiency_2", () ->
                    new UpgradeItem(UpgradeType.EFFICIENCY_II, new Item.Properties()));

    public static final RegistryObject<Item> UPGRADE_EFFICIENCY_3 =
            ITEMS.register("upgrade_efficiency_3", () ->
                    new UpgradeItem(UpgradeType.EFFICIENCY_III, new Item.Properties()));

    // --- Улучшения прочности ---

    public static final RegistryObject<Item> UPGRADE_DURABILITY_1 =
            ITEMS.register("upgrade_durability_1", () ->
                    new UpgradeItem(UpgradeType.DURABILITY_I, new Item.Properties()));

    /**
     * Ids are resource paths, so they must stay lowercase. Renaming one means stacks saved under
     * the old id no longer resolve to this item.
     */
    public static final RegistryObject<Item> UPGRADE_DURABILITY_2 =
            ITEMS.register("upgrade_durability_2", () ->
                    new UpgradeItem(UpgradeType.DURABILITY_II, new Item.Properties()));

    public static final RegistryObject<Item> UPGRADE_DURABILITY_3 =
            ITEMS.register("upgrade_durability_3", () ->
                    new UpgradeItem(UpgradeType.DURABILITY_III, new Item.Properties()));

    // --- Другие улучшения ---

    public static final RegistryObject<Item> UPGRADE_YIELD =
            ITEMS.register("upgrade_yield", () ->
                    new UpgradeItem(UpgradeType.YIELD, new Item.Properties()));

    /**
     * The id uses multi_slot in lowercase, matching the enum constant of that name.
     */
    public static final RegistryObject<Item> UPGRADE_MULTI_SLOT =
            ITEMS.register("upgrade_multi_slot", () ->
                    new UpgradeItem(UpgradeType.multi_slot, new Item.Properties()));

    public static final RegistryObject<Item> UPGRADE_AUTO_EXPORT =
            ITEMS.register("upgrade_auto_export", () ->
                    new UpgradeItem(UpgradeType.AUTO_EXPORT, new Item.Properties()));

    /**
     * Declaration order here only sets registration order. ModCreativeTabs lists these items in
     * its own order.
     */
    public static final RegistryObject<Item> UPGRADE_NON_TOXIC =
            ITEMS.register("upgrade_non_toxic", () ->
                    new UpgradeItem(UpgradeType.NON_TOXIC, new Item.Properties()));

    public static final RegistryObject<Item> UPGRADE_SAVE_TOOL =
            ITEMS.register("upgrade_save_tool", () ->
                    new UpgradeItem(UpgradeType.SAVE_TOOL, new Item.Properties()));

    // --- Улучшения удачи ---

    public static final RegistryObject<Item> UPGRADE_LUCK_1 =
            ITEMS.register("upgrade_luck_1", () ->
                    new UpgradeItem(UpgradeType.LUCK_I, new Item.Properties()));

    /**
     * Luck tiers follow the same numeral-to-digit rule: LUCK_II is registered as upgrade_luck_2.
     */
    public static final RegistryObject<Item> UPGRADE_LUCK_2 =
            ITEMS.register("upgrade_luck_2", () ->
                    new UpgradeItem(UpgradeType.LUCK_II, new Item.Properties()));

    public static final RegistryObject<Item> UPGRADE_LUCK_3 =
            ITEMS.register("upgrade_luck_3", () ->
                    new UpgradeItem(UpgradeType.LUCK_III, new Item.Properties()));

    /**
     * TREASURE_HUNTER has no tier number in its id or constant, unlike the three luck entries
     * above it.
     */
    public static final RegistryObject<Item> UPGRADE_TREASURE_HUNTER =
            ITEMS.register("upgrade_treasure_hunter", () ->
                    new UpgradeItem(UpgradeType.TREASURE_HUNTER, new Item.Properties()));

    /**
     * This must run while mod setup is still under way. ModBlocks must be loaded before the item
     * registry fires, or the BlockItems it adds to ITEMS are rejected.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
