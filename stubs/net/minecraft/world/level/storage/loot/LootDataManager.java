// Stand-in for the host (Minecraft 1.20.1): loot tables by id, filled by the host as data packs do.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /** The table with this id, or the empty table. */
    public LootTable getLootTable(ResourceLocation id) { return tables.getOrDefault(id, LootTable.EMPTY); }
    public LootTable m_278676_(ResourceLocation id) { return getLootTable(id); }

    public void setLootTable(ResourceLocation id, LootTable table) { tables.put(id, table); }
}
