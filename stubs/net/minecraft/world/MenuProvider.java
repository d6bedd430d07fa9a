// Stand-in for the host (Minecraft 1.20.1): something that opens a menu for a player.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import org.jetbrains.annotations.Nullable;

public interface MenuProvider {
    default Component getDisplayName() { return m_5446_(); }
    Component m_5446_();

    @Nullable default AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) { return m_7208_(containerId, inventory, player); }
    @Nullable AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player);
}
