// Stand-in for the host (Minecraft 1.20.1): the context a loot table rolls in.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;
    private final LootContextParamSet paramSet;

    private LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params, LootContextParamSet paramSet) {
        this.level = level;
        this.params = params;
        this.paramSet = paramSet;
    }

    public ServerLevel getLevel() { return level; }
    public LootContextParamSet getParamSet() { return paramSet; }

    /**
     * Forge's own getParameter throws NoSuchElementException for a parameter that was not set, but
     * this stub returns null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getParameter(LootContextParam<T> param) { return (T) params.get(param); }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) { this.level = level; }

        public <T> Builder withParameter(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }
        public <T> Builder m_287286_(LootContextParam<T> param, T value) { return withParameter(param, value); }

        public LootParams create(LootContextParamSet paramSet) {
            // The real builder also throws when a parameter outside the set's allowed parameters
            // was added, but this stub checks only that the required ones are present.
            for (LootContextParam<?> required : paramSet.required()) {
                if (!params.containsKey(required)) throw new IllegalArgumentException("Missing required parameter " + required.name());
            }
            return new LootParams(level, Map.copyOf(params), paramSet);
        }
        public LootParams m_287235_(LootContextParamSet paramSet) { return create(paramSet); }
    }
}
