// Stand-in for the host (Minecraft 1.20.1): the properties a block's states carry.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final BlockState any;

    private StateDefinition(BlockState any) { this.any = any; }

    /** The state with every property at its first possible value. */
    @SuppressWarnings("unchecked")
    public S any() { return (S) any; }

    public static class Builder<O, S> {
        private final Block owner;
        private final Map<Property<?>, Comparable<?>> properties = new LinkedHashMap<>();

        public Builder(Block owner) { this.owner = owner; }

        public Builder<O, S> add(Property<?>... added) {
            for (Property<?> p : added) properties.put(p, p.getPossibleValues().get(0));
            return this;
        }

        public StateDefinition<O, S> create() { return new StateDefinition<>(new BlockState(owner, Map.copyOf(properties))); }
    }
}
