/*
 * Binds each of the three menu types to the screen the client opens for it, building the screen
 * from the menu, player inventory and title. register calls get() on the menu types, so it must
 * run on the client after they are registered.
 */
package com.brirolin.init;

import com.brirolin.screen.CropHarvesterScreen;
import com.brirolin.screen.FishCollectorScreen;
import com.brirolin.screen.TreeCutterScreen;

import net.minecraft.client.gui.screens.MenuScreens;

public class ModScreens {

    public static void register() {
        MenuScreens.m_96206_(ModMenuTypes.TREE_CUTTER_MENU.get(),
                (menu, playerInventory, title) -> new TreeCutterScreen(menu, playerInventory, title));

        MenuScreens.m_96206_(ModMenuTypes.CROP_HARVESTER_MENU.get(),
                (menu, playerInventory, title) -> new CropHarvesterScreen(menu, playerInventory, title));

        MenuScreens.m_96206_(ModMenuTypes.FISH_COLLECTOR_MENU.get(),
                (menu, playerInventory, title) -> new FishCollectorScreen(menu, playerInventory, title));
    }
}
