// Stand-in for the host (Minecraft 1.20.1): a stack of items with a count, damage and tag.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;
import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null);
    public static final ItemStack f_41583_ = EMPTY;

    private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public boolean m_41619_() { return isEmpty(); }

    /** Air for an empty stack, as in the game. */
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public Item m_41720_() { return getItem(); }

    public int getCount() { return isEmpty() ? 0 : count; }
    public int m_41613_() { return getCount(); }
    public void setCount(int count) { this.count = count; }
    public void grow(int amount) { count += amount; }
    public void m_41769_(int amount) { grow(amount); }
    public void shrink(int amount) { count -= amount; }
    public void m_41774_(int amount) { shrink(amount); }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, count);
        ItemStack part = copyWithCount(taken);
        shrink(taken);
        return part;
    }

    public int getMaxStackSize() { return getItem().getMaxStackSize(); }
    public int m_41741_() { return getMaxStackSize(); }
    public boolean isStackable() { return getMaxStackSize() > 1 && !isDamageableItem(); }

    /**
     * The game also treats a stack whose tag sets Unbreakable as not damageable; this checks the
     * item's durability alone.
     */
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public int getMaxDamage() { return getItem().getMaxDamage(); }
    public int m_41776_() { return getMaxDamage(); }
    public int getDamageValue() { return tag == null ? 0 : tag.getInt("Damage"); }
    public int m_41773_() { return getDamageValue(); }
    public void setDamageValue(int damage) { getOrCreateTag().putInt("Damage", Math.max(0, damage)); }
    public void m_41721_(int damage) { setDamageValue(damage); }

    @Nullable public CompoundTag getTag() { return tag; }
    public void setTag(@Nullable CompoundTag tag) { this.tag = tag; }
    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /**
     * The game also needs the Enchantments entry to be a non-empty list; here any entry with that
     * key counts.
     */
    public boolean isEnchanted() { return tag != null && tag.contains("Enchantments"); }
    public boolean m_41793_() { return isEnchanted(); }

    /**
     * The game shows a custom name stored in the stack's display tag first; this always gives the
     * item's translated name.
     */
    public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }
    public Component m_41786_() { return getHoverName(); }

    public boolean is(TagKey<Item> tagKey) { return getTags().anyMatch(tagKey::equals); }
    public boolean m_204117_(TagKey<Item> tagKey) { return is(tagKey); }
    public boolean is(Item other) { return getItem() == other; }
    public Stream<TagKey<Item>> getTags() { return ForgeRegistries.ITEMS.getTagsOf(getItem()); }
    public Stream<TagKey<Item>> m_204131_() { return getTags(); }

    public ItemStack copy() { return copyWithCount(getCount()); }
    public ItemStack m_41777_() { return copy(); }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return isSameItem(a, b) && (a.isEmpty() && b.isEmpty() || Objects.equals(a.tag, b.tag));
    }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return isSameItemSameTags(a, b); }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
