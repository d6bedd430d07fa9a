// Stand-in for the host (Forge 47): a registry of game objects by id.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public interface IForgeRegistry<V> {
    ResourceKey<V> getRegistryKey();

    void register(ResourceLocation key, V value);

    /** The registered value, or the registry's default (air for items) for an unknown id. */
    @Nullable V getValue(ResourceLocation key);

    @Nullable ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation key);

    Collection<V> getValues();
}
