// Stand-in for the host (Forge 47): opens a menu for a player. Client and server share one process
// here, so the client menu is made at once from the buffer, and its screen from MenuScreens.
package net.minecraftforge.network;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.createMenu(id, player.getInventory(), player);
        if (menu == null) return;
        player.containerMenu = menu;
        FriendlyByteBuf buf = new FriendlyByteBuf().writeBlockPos(pos);
        AbstractContainerMenu clientMenu = menu.getType().create(id, player.getInventory(), buf);
        menu.setRemote(clientMenu);
        menu.broadcastChanges();
        player.clientMenu = clientMenu;
        player.screen = MenuScreens.create(clientMenu, player.getInventory(), provider.getDisplayName());
    }
}
