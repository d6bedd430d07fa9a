/*
 * Builds the container for a tree cutter: the machine's 19-slot item handler, then the player's 27
 * inventory slots and 9 hotbar slots, plus three synced integers. Each machine slot enforces its
 * own placement rule, and the upgrade slots stop two upgrades of the same type or tier family from
 * being installed together. quickMoveStack routes shift-clicks by menu slot index, so it depends
 * on the order in which the constructor adds slots. On the client the block entity is found from a
 * position read from the buffer, and the data values arrive through synchronisation.
 */
package com.brirolin.menu;

import com.brirolin.blockentity.TreeCutterBlockEntity;
import com.brirolin.init.ModBlocks;
import com.brirolin.init.ModMenuTypes;
import com.brirolin.upgrade.UpgradeItem;
import com.brirolin.upgrade.UpgradeType;
import com.brirolin.util.TreeRegistry;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class TreeCutterMenu extends AbstractContainerMenu {
    private final TreeCutterBlockEntity blockEntity;
    private final ContainerData data;

    /**
     * Three saplings, bone meal, axe, nine outputs and five upgrades make 19, so machine slots are
     * menu indices 0–18, the player's main inventory is 19–45 and the hotbar is 46–54.
     * PLAYER_HOT_END (55) is exclusive.
     */
    private static final int MACHINE_SLOTS     = 19;
    private static final int PLAYER_INV_START  = MACHINE_SLOTS;
    private static final int PLAYER_INV_END    = PLAYER_INV_START + 27;
    private static final int PLAYER_HOT_START  = PLAYER_INV_END;
    private static final int PLAYER_HOT_END    = PLAYER_HOT_START + 9;

    private static final Set<UpgradeType> SPEED_CATEGORY =
            EnumSet.of(UpgradeType.SPEED_I, UpgradeType.SPEED_II, UpgradeType.SPEED_III);
    private static final Set<UpgradeType> EFFICIENCY_CATEGORY =
            EnumSet.of(UpgradeType.EFFICIENCY_I, UpgradeType.EFFICIENCY_II, UpgradeType.EFFICIENCY_III);
    private static final Set<UpgradeType> DURABILITY_CATEGORY =
            EnumSet.of(UpgradeType.DURABILITY_I, UpgradeType.DURABILITY_II, UpgradeType.DURABILITY_III);

    /**
     * Resolves to 120. The hotbar sits 58 lower, which is three 18px rows plus a 4px gap.
     */
    private static final int PLAYER_INV_Y = 168 - 48;
    private static final int PLAYER_HOT_Y = PLAYER_INV_Y + 58;

    /**
     * Client-side path: the buffer must start with the block position. The cast fails if no tree
     * cutter is at that position.
     */
    public TreeCutterMenu(int containerId, Inventory inv, FriendlyByteBuf data) {
        this(containerId, inv,
                (TreeCutterBlockEntity) inv.player.level().getBlockEntity(data.readBlockPos()),
                new SimpleContainerData(3));
    }

    public TreeCutterMenu(int containerId, Inventory inv, TreeCutterBlockEntity be, ContainerData data) {
        super(ModMenuTypes.TREE_CUTTER_MENU.get(), containerId);
        this.blockEntity = be;
        this.data = data;
        // Throws if the data holds fewer than 3 values. addDataSlots then keeps progress, max
        // progress and the multi-slot flag synced to the client.
        checkContainerDataCount(data, 3);
        addDataSlots(data);

        IItemHandler handler = be.getInventory();

        // ── Saplings ─────────────────────────────────────
        addSlot(new SlotItemHandler(handler, 1, 13, 13) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return be.hasUpgrade(UpgradeType.multi_slot) && TreeRegistry.isValidSapling(stack);
            }
        });
        addSlot(new SlotItemHandler(handler, 0, 37, 13) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return TreeRegistry.isValidSapling(stack);
            }
        });
        addSlot(new SlotItemHandler(handler, 2, 61, 13) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return be.hasUpgrade(UpgradeType.multi_slot) && TreeRegistry.isValidSapling(stack);
            }
        });

        // ── Tool slots ───────────────────────────────────
        addSlot(new SlotItemHandler(handler, 3, 37, 37) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.getItem() == Items.BONE_MEAL;
            }
        });
        addSlot(new SlotItemHandler(handler, 4, 37, 58) {
            @Override
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.getItem() instanceof AxeItem;
            }
        });

        // ── Output slots (3×3 grid) ──────────────────────
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Handler slots 5–13 fill row by row: index 5 sits at (112,17) and index 13 at
                // (148,53). From here on, menu index equals handler index.
                int slotIndex = 5 + row * 3 + col;
                addSlot(new SlotItemHandler(handler, slotIndex,
                        112 + col * 18, 17 + row * 18) {
                    @Override
                    public boolean mayPlace(@NotNull ItemStack stack) {
                        // Outputs can only be taken, never placed by the player or by shift-click.
                        return false;
                    }
                });
            }
        }

        // ── Upgrade slots ────────────────────────────────
        for (int i = 0; i < 5; i++) {
            int slotIndex = 14 + i;
            addSlot(new SlotItemHandler(handler, slotIndex, 14 + i * 18, 81) {

                @Override
                public boolean mayPlace(@NotNull ItemStack stack) {
                    // NON_TOXIC, the luck tiers and TREASURE_HUNTER are always refused here,
                    // whatever the other slots hold.
                    if (stack.getItem() instanceof UpgradeItem upgradeItem) {
                        UpgradeType newType = upgradeItem.getUpgradeType();
                        if (newType == UpgradeType.NON_TOXIC) return false;
                        boolean isOnceOnly = newType == UpgradeType.LUCK_I
                                || newType == UpgradeType.LUCK_II
                                || newType == UpgradeType.LUCK_III
                                || newType == UpgradeType.TREASURE_HUNTER;
                        if (isOnceOnly) return false;
                        // This checks handler slots 14–18 but skips this slot, so swapping an
                        // upgrade compares only against the others. For example, SPEED_I in slot
                        // 15 blocks both SPEED_I and SPEED_III in slot 16.
                        for (int i = TreeCutterBlockEntity.SLOT_UPGRADE_START; i <= TreeCutterBlockEntity.SLOT_UPGRADE_END; i++) {
                            if (i == this.getSlotIndex()) continue;
                            ItemStack existing = be.getInventory().getStackInSlot(i);
                            if (existing.isEmpty()) continue;
                            if (!(existing.getItem() instanceof UpgradeItem existingItem)) continue;
                            UpgradeType existingType = existingItem.getUpgradeType();
                            if (existingType == newType) return false;
                            if (sameCategory(existingType, newType)) return false;
                        }
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean mayPickup(@NotNull Player player) {
                    // A multi_slot upgrade stays locked in while handler sapling slot 1 or 2 holds
                    // anything. Other upgrades, and an empty slot, can always be taken.
                    ItemStack current = this.getItem();
                    if (current.isEmpty()) return true;
                    if (current.getItem() instanceof UpgradeItem upgradeItem) {
                        if (upgradeItem.getUpgradeType() == UpgradeType.multi_slot) {
                            boolean slot2occupied = !be.getInventory().getStackInSlot(TreeCutterBlockEntity.SLOT_SAPLING_2).isEmpty();
                            boolean slot3occupied = !be.getInventory().getStackInSlot(TreeCutterBlockEntity.SLOT_SAPLING_3).isEmpty();
                            if (slot2occupied || slot3occupied) return false;
                        }
                    }
                    return true;
                }
            });
        }

        // ── Player inventory ─────────────────────────────
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                addSlot(new Slot(inv, col + row * 9 + 9, 8 + col * 18, PLAYER_INV_Y + row * 18));
        for (int col = 0; col < 9; col++)
            addSlot(new Slot(inv, col, 8 + col * 18, PLAYER_HOT_Y));
    }

    /**
     * Returns true only when both types fall in the same one of the three tier sets. Types outside
     * them never match, so only exact duplicates are refused for those.
     */
    private static boolean sameCategory(UpgradeType a, UpgradeType b) {
        if (SPEED_CATEGORY.contains(a)      && SPEED_CATEGORY.contains(b)) return true;
        if (EFFICIENCY_CATEGORY.contains(a) && EFFICIENCY_CATEGORY.contains(b)) return true;
        if (DURABILITY_CATEGORY.contains(a) && DURABILITY_CATEGORY.contains(b)) return true;
        return false;
    }

    @Override
    public boolean stillValid(Player player) {
        // Closes the menu once the block is no longer a tree_cutter or the player has moved out of
        // reach.
        return stillValid(ContainerLevelAccess.create(blockEntity.getLevel(), blockEntity.getBlockPos()),
                player, ModBlocks.TREE_CUTTER.get());
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // index is a menu slot index laid out as described on MACHINE_SLOTS.
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack originalStack = stack.copy();
        if (index < MACHINE_SLOTS) {
            // Machine items go to the player's slots 19–54, filled from the hotbar end first
            // because reverse is true.
            if (!moveItemStackTo(stack, PLAYER_INV_START, PLAYER_HOT_END, true))
                return ItemStack.EMPTY;
        } else {
            // Saplings target menu slots 0–2. The side slots still reject them through mayPlace
            // without multi_slot.
            if (TreeRegistry.isValidSapling(stack)) {
                if (!moveItemStackTo(stack, 0, 3, false)) return ItemStack.EMPTY;
            } else if (stack.getItem() == Items.BONE_MEAL) {
                if (!moveItemStackTo(stack, 3, 4, false)) return ItemStack.EMPTY;
            } else if (stack.getItem() instanceof AxeItem) {
                if (!moveItemStackTo(stack, 4, 5, false)) return ItemStack.EMPTY;
            } else if (stack.getItem() instanceof UpgradeItem) {
                // Menu 14–18 are the upgrade slots, so their mayPlace duplicate and category
                // checks still apply.
                if (!moveItemStackTo(stack, 14, 19, false)) return ItemStack.EMPTY;
            } else {
                // Any other item is not moved at all, including between the main inventory and the
                // hotbar.
                return ItemStack.EMPTY;
            }
        }
        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();
        // If nothing moved, EMPTY tells the caller's shift-click loop to stop.
        if (stack.getCount() == originalStack.getCount()) return ItemStack.EMPTY;
        slot.onTake(player, stack);
        return originalStack;
    }

    /**
     * Data index 0 is progress, 1 is max progress, and 2 is a flag where exactly 1 means true.
     */
    public int getProgress()      { return data.get(0); }
    public int getMaxProgress()   { return data.get(1); }
    public boolean hasMultiSlot() { return data.get(2) == 1; }
    public TreeCutterBlockEntity getBlockEntity() { return blockEntity; }
}
