// Stand-in for the host (Minecraft 1.20.1): the server's world, which reaches the server's data.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final RandomSource random = RandomSource.create();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    public MinecraftServer m_7654_() { return getServer(); }

    public RandomSource getRandom() { return random; }
}
