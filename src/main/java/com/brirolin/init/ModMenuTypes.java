/*
 * Registers three menu types in the brirolin namespace, named after the machines. Each is made by
 * IForgeMenuType.create from a constructor taking the window id, the player inventory and the
 * extra-data buffer. That lets the client build the matching menu when the server opens one
 * through NetworkHooks.openScreen.
 */
package com.brirolin.init;

import com.brirolin.menu.CropHarvesterMenu;
import com.brirolin.menu.FishCollectorMenu;
import com.brirolin.menu.TreeCutterMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Menu types for the three machines; the client builds each menu from the block position in the
 * buffer.
 */
public class ModMenuTypes {

    /**
     * Holds only suppliers until the bus posts the menu-type registry event; register below
     * attaches it to that bus.
     */
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "brirolin");

    public static final RegistryObject<MenuType<TreeCutterMenu>> TREE_CUTTER_MENU =
            MENUS.register("tree_cutter", () -> IForgeMenuType.create(TreeCutterMenu::new));

    public static final RegistryObject<MenuType<CropHarvesterMenu>> CROP_HARVESTER_MENU =
            MENUS.register("crop_harvester", () -> IForgeMenuType.create(CropHarvesterMenu::new));

    public static final RegistryObject<MenuType<FishCollectorMenu>> FISH_COLLECTOR_MENU =
            MENUS.register("fish_collector", () -> IForgeMenuType.create(FishCollectorMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
