// Stand-in for the host (Minecraft 1.20.1): a menu of slots and synced integers, with the game's
// shift-click merge rules and a plain link to its client-side copy.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final List<Slot> f_38839_ = slots;
    private final List<ContainerData> dataSlots = new ArrayList<>();
    @Nullable private final MenuType<?> menuType;
    public final int containerId;
    @Nullable private AbstractContainerMenu remote;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }
    protected Slot m_38897_(Slot slot) { return addSlot(slot); }

    public Slot getSlot(int index) { return slots.get(index); }
    public Slot m_38853_(int index) { return getSlot(index); }

    protected void addDataSlots(ContainerData data) { dataSlots.add(data); }
    protected void m_38884_(ContainerData data) { addDataSlots(data); }

    protected static void checkContainerDataCount(ContainerData data, int size) {
        if (data.getCount() < size) throw new IllegalArgumentException("Container data count " + data.getCount() + " is smaller than expected " + size);
    }
    protected void m_38886_(ContainerData data, int size) { checkContainerDataCount(data, size); }

    /** Host side: the client copy that broadcastChanges keeps in step. */
    public void setRemote(AbstractContainerMenu remote) { this.remote = remote; }

    public void setData(int id, int value) {
        for (ContainerData data : dataSlots) {
            // The game throws when id is past the last synced integer; here such an id is silently
            // dropped.
            if (id < data.getCount()) { data.set(id, value); return; }
            id -= data.getCount();
        }
    }

    /** Sends every synced integer to the client copy, as the server does each tick. */
    public void broadcastChanges() {
        // The game sends only values that changed since the last send, over the network; here
        // every value is copied straight into the client menu.
        if (remote == null) return;
        int id = 0;
        for (ContainerData data : dataSlots) {
            for (int i = 0; i < data.getCount(); i++) remote.setData(id++, data.get(i));
        }
    }

    public boolean stillValid(Player player) { return m_6875_(player); }
    /**
     * Abstract in the game; here true unless overridden.
     */
    public boolean m_6875_(Player player) { return true; }

    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
                && player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
    }
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) { return stillValid(access, player, block); }

    public ItemStack quickMoveStack(Player player, int index) { return m_7648_(player, index); }
    /**
     * Abstract in the game; here EMPTY unless overridden, so shift-clicks move nothing.
     */
    public ItemStack m_7648_(Player player, int index) { return ItemStack.EMPTY; }

    /** A click on a slot; the stand-in knows the shift-click, which repeats while stacks keep moving. */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Other click types, which the game handles, are ignored here, and a negative slotId,
        // which the game skips, throws here.
        if (clickType != ClickType.QUICK_MOVE) return;
        Slot slot = slots.get(slotId);
        if (!slot.mayPickup(player)) return;
        for (ItemStack moved = quickMoveStack(player, slotId);
             !moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved);
             moved = quickMoveStack(player, slotId)) {
        }
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                ItemStack target = slot.getItem();
                if (!target.isEmpty() && ItemStack.isSameItemSameTags(stack, target)) {
                    int total = target.getCount() + stack.getCount();
                    int max = slot.getMaxStackSize(target);
                    if (total <= max) {
                        stack.setCount(0);
                        target.setCount(total);
                        slot.setChanged();
                        moved = true;
                    } else if (target.getCount() < max) {
                        stack.shrink(max - target.getCount());
                        target.setCount(max);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.isEmpty()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                    slot.set(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                    slot.setChanged();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) { return moveItemStackTo(stack, start, end, reverse); }
}
