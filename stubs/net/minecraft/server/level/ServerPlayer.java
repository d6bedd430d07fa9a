// Stand-in for the host (Minecraft 1.20.1): a player on the server. The stand-in runs client and
// server in one process, so the player also keeps the client-side menu and screen it was shown.
package net.minecraft.server.level;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    private int containerCounter;
    public AbstractContainerMenu clientMenu;
    public Screen screen;

    public ServerPlayer(ServerLevel level) { super(level); }

    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }
}
