// Stand-in for the host (Minecraft 1.20.1): a saved list of compounds.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<CompoundTag> implements Tag {
    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(c -> copy.add(c.copy()));
        return copy;
    }
}
