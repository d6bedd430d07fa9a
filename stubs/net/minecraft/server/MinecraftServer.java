// Stand-in for the host (Minecraft 1.20.1): the game server; here it only holds the loot tables.
package net.minecraft.server;

import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
    private final LootDataManager lootData = new LootDataManager();

    public LootDataManager getLootData() { return lootData; }
    public LootDataManager m_278653_() { return getLootData(); }
}
