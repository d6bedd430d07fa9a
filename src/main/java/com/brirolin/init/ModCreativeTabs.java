/*
 * Defines one creative tab under the "brirolin" namespace that holds the three machine blocks and
 * every upgrade item from ModItems. The builder runs inside the registry supplier. The icon and
 * contents lambdas call get() on block and item entries, so they work only after those registries
 * have fired.
 */
package com.brirolin.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "brirolin");

    /**
     * The id "brirolin_tab" and the translation key "itemGroup.brirolin" are independent; the
     * key needs an entry in the language files.
     */
    public static final RegistryObject<CreativeModeTab> BRIROLIN_TAB =
            TABS.register("brirolin_tab", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.brirolin"))
                    .m_257737_(() -> new ItemStack(ModBlocks.TREE_CUTTER.get()))
                    .m_257501_((params, output) -> {
                        // Фермы
                        output.m_246326_(ModBlocks.TREE_CUTTER.get());
                        // The calls run in the order written, and that order is independent of the
                        // registration order in ModItems.
                        output.m_246326_(ModBlocks.CROP_HARVESTER.get());
                        output.m_246326_(ModBlocks.FISH_COLLECTOR.get());

                        // Скорость
                        output.m_246326_(ModItems.UPGRADE_SPEED_1.get());
                        // All 20 upgrade items registered in ModItems are listed in this lambda,
                        // each once. A new upgrade item needs its own line here, or it is added to
                        // no tab in this file.
                        output.m_246326_(ModItems.UPGRADE_SPEED_2.get());
                        output.m_246326_(ModItems.UPGRADE_SPEED_3.get());

                        // Эффективность / Прочность
                        output.m_246326_(ModItems.UPGRADE_EFFICIENCY_1.get());
                        output.m_246326_(ModItems.UPGRADE_EFFICIENCY_2.get());
                        output.m_246326_(ModItems.UPGRADE_EFFICIENCY_3.get());
                        output.m_246326_(ModItems.UPGRADE_DURABILITY_1.get());
                        output.m_246326_(ModItems.UPGRADE_DURABILITY_2.get());
                        output.m_246326_(ModItems.UPGRADE_DURABILITY_3.get());

                        // Урожай / Автоэкспорт / Мульти-слот / Сохранение инструментов
                        output.m_246326_(ModItems.UPGRADE_YIELD.get());
                        output.m_246326_(ModItems.UPGRADE_MULTI_SLOT.get());
                        output.m_246326_(ModItems.UPGRADE_AUTO_EXPORT.get());
                        output.m_246326_(ModItems.UPGRADE_SAVE_TOOL.get());

                        // Специализированные
                        output.m_246326_(ModItems.UPGRADE_LEAF_COLLECTOR.get());
                        output.m_246326_(ModItems.UPGRADE_APPLE_HARVESTER.get());
                        // NON_TOXIC is grouped with the specialized upgrades here, while ModItems
                        // registers it among the other upgrades.
                        output.m_246326_(ModItems.UPGRADE_NON_TOXIC.get());

                        // Удача
                        output.m_246326_(ModItems.UPGRADE_LUCK_1.get());
                        output.m_246326_(ModItems.UPGRADE_LUCK_2.get());
                        output.m_246326_(ModItems.UPGRADE_LUCK_3.get());
                        output.m_246326_(ModItems.UPGRADE_TREASURE_HUNTER.get());
                    })
                    .m_257652_());

    /**
     * This hooks TABS to the event bus. Without it the supplier above never runs and the tab does
     * not exist.
     */
    public static void register(IEventBus eventBus) {
        TABS.register(eventBus);
    }
}
