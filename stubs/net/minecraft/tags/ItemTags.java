// Stand-in for the host (Minecraft 1.20.1): the item tags the mod names.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemTags {
    public static final TagKey<Item> SAPLINGS = TagKey.create(ForgeRegistries.Keys.ITEMS, new ResourceLocation("saplings"));
    public static final TagKey<Item> f_13180_ = SAPLINGS;
}
