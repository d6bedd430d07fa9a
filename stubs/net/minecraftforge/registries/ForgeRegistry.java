// Stand-in for the host (Forge 47): a plain registry keeping values by id, and tags of values.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new HashMap<>();

    private final ResourceKey<V> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();
    private final Map<TagKey<V>, Set<V>> tags = new HashMap<>();

    ForgeRegistry(ResourceKey<V> key, ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
        BY_KEY.put(key, this);
    }

    /** The registry with this key, made on first use for vanilla registries Forge does not list. */
    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<V> key) {
        ForgeRegistry<?> registry = BY_KEY.get(key);
        return registry != null ? (ForgeRegistry<V>) registry : new ForgeRegistry<>(key, null);
    }

    @Override public ResourceKey<V> getRegistryKey() { return key; }

    @Override
    public void register(ResourceLocation id, V value) {
        if (values.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key);
        values.put(id, value);
        keys.put(value, id);
    }

    @Override
    public V getValue(ResourceLocation id) {
        V value = values.get(id);
        return value != null || defaultKey == null ? value : values.get(defaultKey);
    }

    /**
     * Forge's getKey returns the registry's default key for a value that is not registered, but
     * this stub returns null, even for the air-defaulted block and item registries.
     */
    @Override public ResourceLocation getKey(V value) { return keys.get(value); }
    @Override public boolean containsKey(ResourceLocation id) { return values.containsKey(id); }
    @Override public Collection<V> getValues() { return values.values(); }

    /** Host side: puts a value in a tag, as data packs do. */
    public void addToTag(TagKey<V> tag, V value) {
        tags.computeIfAbsent(tag, t -> new LinkedHashSet<>()).add(value);
    }

    public Stream<TagKey<V>> getTagsOf(V value) {
        return tags.entrySet().stream().filter(e -> e.getValue().contains(value)).map(Map.Entry::getKey);
    }
}
