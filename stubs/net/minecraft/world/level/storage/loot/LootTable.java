// Stand-in for the host (Minecraft 1.20.1): a loot table of one roll over weighted entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable EMPTY = new LootTable();

    private record Entry(ItemStack stack, int weight) {}

    private final List<Entry> entries = new ArrayList<>();

    public LootTable add(ItemStack stack, int weight) {
        entries.add(new Entry(stack, weight));
        return this;
    }

    /** One entry picked by weight with the level's random, as a fresh copy; empty for an empty table. */
    public List<ItemStack> getRandomItems(LootParams params) {
        List<ItemStack> result = new ArrayList<>();
        int total = entries.stream().mapToInt(Entry::weight).sum();
        if (total <= 0) return result;
        int roll = params.getLevel().getRandom().nextInt(total);
        for (Entry entry : entries) {
            roll -= entry.weight();
            if (roll < 0) {
                result.add(entry.stack().copy());
                break;
            }
        }
        return result;
    }
    public List<ItemStack> m_287195_(LootParams params) { return getRandomItems(params); }
}
