// Stand-in for the host (Minecraft 1.20.1): a named loot parameter.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParam<T>(String name) {}
