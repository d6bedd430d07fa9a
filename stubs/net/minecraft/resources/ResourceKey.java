// Stand-in for the host (Minecraft 1.20.1): the key naming a registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
    public static <T> ResourceKey<T> createRegistryKey(ResourceLocation location) {
        return new ResourceKey<>(location);
    }
    @Override public String toString() { return "ResourceKey[" + location + "]"; }
}
