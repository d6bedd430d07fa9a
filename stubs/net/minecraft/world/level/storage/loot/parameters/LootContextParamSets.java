// Stand-in for the host (Minecraft 1.20.1): the loot parameter sets the mod uses.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
    public static final LootContextParamSet FISHING = new LootContextParamSet("fishing", Set.of(LootContextParams.ORIGIN, LootContextParams.TOOL));
    public static final LootContextParamSet f_81414_ = FISHING;
}
