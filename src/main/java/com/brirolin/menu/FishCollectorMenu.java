/*
 * Builds the fish collector's container. It lays out nineteen machine slots over the block
 * entity's item handler, then the player's 27 main-inventory slots and 9 hotbar slots, and shares
 * three synced integers through data. The bait, tool and upgrade slots each filter what they
 * accept, and the upgrade row allows one upgrade per type and per tier family, with luck counted
 * as a family. m_7648_ moves a clicked stack between the machine and the player according to the
 * kind of item. Menu indices follow the order of the m_38897_ calls, and the quick-move ranges
 * rely on that order.
 */
package com.brirolin.menu;

import com.brirolin.blockentity.FishCollectorBlockEntity;
import com.brirolin.init.ModBlocks;
import com.brirolin.init.ModMenuTypes;
import com.brirolin.upgrade.UpgradeItem;
import com.brirolin.upgrade.UpgradeType;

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
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class FishCollectorMenu extends AbstractContainerMenu {
    private final FishCollectorBlockEntity blockEntity;
    private final ContainerData data;

    /**
     * Derived bounds: 19 machine slots, then 19 + 27 = 46 ends the main inventory and 46 + 9 = 55
     * ends the hotbar; 55 is the exclusive end passed to m_38903_.
     */
    private static final int MACHINE_SLOTS = 19;
    private static final int PLAYER_INV_START = MACHINE_SLOTS;
    private static final int PLAYER_INV_END = PLAYER_INV_START + 27;
    private static final int PLAYER_HOT_START = PLAYER_INV_END;
    private static final int PLAYER_HOT_END = PLAYER_HOT_START + 9;

    /**
     * Tier families checked by sameCategory; the luck family is included because this menu's
     * upgrade row accepts luck tiers.
     */
    private static final Set<UpgradeType> SPEED_CATEGORY = EnumSet.of(
            UpgradeType.SPEED_I, UpgradeType.SPEED_II, UpgradeType.SPEED_III);
    private static final Set<UpgradeType> EFFICIENCY_CATEGORY = EnumSet.of(
            UpgradeType.EFFICIENCY_I, UpgradeType.EFFICIENCY_II, UpgradeType.EFFICIENCY_III);
    private static final Set<UpgradeType> DURABILITY_CATEGORY = EnumSet.of(
            UpgradeType.DURABILITY_I, UpgradeType.DURABILITY_II, UpgradeType.DURABILITY_III);
    private static final Set<UpgradeType> LUCK_CATEGORY = EnumSet.of(
            UpgradeType.LUCK_I, UpgradeType.LUCK_II, UpgradeType.LUCK_III);

    /**
     * Public set of the luck tiers and treasure hunter; this menu's upgrade slots reject none of
     * them.
     */
    public static final Set<UpgradeType> FISH_ONLY_UPGRADES = EnumSet.of(
            UpgradeType.LUCK_I, UpgradeType.LUCK_II, UpgradeType.LUCK_III, UpgradeType.TREASURE_HUNTER);

    /**
     * Item kinds accepted as bait, used both by the three bait slots and by the routing in
     * m_7648_.
     */
    private static final Set<Item> VALID_BAITS = Set.of(
            Items.f_41910_, Items.f_41867_, Items.f_42094_, Items.f_41868_);

    /**
     * Client-side constructor: it resolves the block entity from a value read out of buf and gives
     * it a new three-value SimpleContainerData starting at zero; the cast assumes the looked-up
     * block entity is a FishCollectorBlockEntity.
     */
    public FishCollectorMenu(int containerId, Inventory inv, FriendlyByteBuf buf) {
        this(containerId, inv,
                (FishCollectorBlockEntity) inv.f_35978_.m_9236_().m_7702_(buf.m_130135_()),
                new SimpleContainerData(3));
    }

    public FishCollectorMenu(int containerId, Inventory inv, FishCollectorBlockEntity be, ContainerData data) {
        super(ModMenuTypes.FISH_COLLECTOR_MENU.get(), containerId);
        this.blockEntity = be;
        this.data = data;
        // data must supply indices 0-2, which the getters at the end of the class read.
        this.m_38886_(data, 3);
        this.m_38884_(data);

        IItemHandler handler = be.getInventory();

        // Slot 1: 13, 13 - baits only, only available with multi_slot
        this.m_38897_(new SlotItemHandler(handler, 1, 13, 13) {
            @Override
            public boolean m_5857_(@NotNull ItemStack stack) {
                return be.hasUpgrade(UpgradeType.multi_slot) && VALID_BAITS.contains(stack.m_41720_());
            }
        });

        // Slot 0: 37, 13 - baits only
        this.m_38897_(new SlotItemHandler(handler, 0, 37, 13) {
            @Override
            public boolean m_5857_(@NotNull ItemStack stack) {
                return VALID_BAITS.contains(stack.m_41720_());
            }
        });

        // Slot 2: 61, 13 - baits only, only available with multi_slot
        this.m_38897_(new SlotItemHandler(handler, 2, 61, 13) {
            @Override
            public boolean m_5857_(@NotNull ItemStack stack) {
                return be.hasUpgrade(UpgradeType.multi_slot) && VALID_BAITS.contains(stack.m_41720_());
            }
        });

        // Slot 3: 37, 37
        this.m_38897_(new SlotItemHandler(handler, 3, 37, 37) {
            @Override
            public boolean m_5857_(@NotNull ItemStack stack) {
                // Accepts exactly one item kind, the same one that m_7648_ sends to menu index 3.
                return stack.m_41720_() == Items.f_42499_;
            }
        });

        // Slot 4 (tool): 37, 58 - fishing rods only
        this.m_38897_(new SlotItemHandler(handler, 4, 37, 58) {
            @Override
            public boolean m_5857_(@NotNull ItemStack stack) {
                return stack.m_41720_() instanceof FishingRodItem;
            }
        });

        // Slots 5–13 (output): 3x3 grid starting at 112, 17 - output only
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // For example row 1, col 2 maps to handler slot 5 + 3 + 2 = 10 at (148, 35).
                int slotIndex = 5 + row * 3 + col;
                this.m_38897_(new SlotItemHandler(handler, slotIndex, 112 + col * 18, 17 + row * 18) {
                    @Override
                    public boolean m_5857_(@NotNull ItemStack stack) {
                        return false;
                    }
                });
            }
        }

        // Slots 14–18 (upgrades): row at y=81, x start 14, step 18
        for (int i = 0; i < 5; i++) {
            int slotIndex = 14 + i;
            // x = 14 + 18 * i, so i = 4 places handler slot 18 at x 86.
            this.m_38897_(new SlotItemHandler(handler, slotIndex, 14 + i * 18, 81) {
                @Override
                public boolean m_5857_(@NotNull ItemStack stack) {
                    if (!(stack.m_41720_() instanceof UpgradeItem upgradeItem)) return false;
                    UpgradeType newType = upgradeItem.getUpgradeType();

                    // Upgrades not valid for the fish collector — leaf_collector, apple_harvester, non_toxic
                    if (newType == UpgradeType.LEAF_COLLECTOR || newType == UpgradeType.APPLE_HARVESTER || newType == UpgradeType.NON_TOXIC) {
                        return false;
                    }

                    // The slot's own handler index is skipped so its current content is not
                    // compared with the incoming stack; with LUCK_I in slot 15, LUCK_III is
                    // refused in slot 17 but passes the check in slot 15 itself.
                    for (int j = FishCollectorBlockEntity.SLOT_UPGRADE_START; j <= FishCollectorBlockEntity.SLOT_UPGRADE_END; j++) {
                        if (j == this.getSlotIndex()) continue;
                        ItemStack existing = be.getInventory().getStackInSlot(j);
                        if (existing.m_41619_()) continue;
                        if (!(existing.m_41720_() instanceof UpgradeItem existingItem)) continue;
                        UpgradeType existingType = existingItem.getUpgradeType();

                        // Same exact type blocked
                        if (existingType == newType) return false;

                        // Only one upgrade per category
                        if (sameCategory(existingType, newType)) return false;
                    }
                    return true;
                }

                @Override
                public boolean m_8010_(@NotNull Player player) {
                    ItemStack current = this.m_7993_();

                    if (current.m_41619_()) return true;
                    if (!(current.m_41720_() instanceof UpgradeItem currentUpgrade)) return true;
                    if (currentUpgrade.getUpgradeType() != UpgradeType.multi_slot) return true;

                    // Handler slots 1 and 2 are the outer bait slots at menu indices 0 and 2,
                    // which accept bait only while multi_slot is installed.
                    boolean slot2occupied = !be.getInventory().getStackInSlot(FishCollectorBlockEntity.SLOT_BAIT_2).m_41619_();
                    boolean slot3occupied = !be.getInventory().getStackInSlot(FishCollectorBlockEntity.SLOT_BAIT_3).m_41619_();
                    return !slot2occupied && !slot3occupied;
                }
            });
        }

        // Player main inventory
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // The main inventory uses inventory indices 9-35; for example row 2, col 0 is
                // index 27 at (8, 156).
                this.m_38897_(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 120 + row * 18));
            }
        }

        // Player hotbar
        for (int col = 0; col < 9; col++) {
            // The hotbar uses inventory indices 0-8 on one row at y 178, filling menu indices
            // 46-54.
            this.m_38897_(new Slot(inv, col, 8 + col * 18, 178));
        }
    }

    /**
     * True when both types lie in one of the four tier families; the upgrade slot catches exact
     * duplicates separately with its equality check.
     */
    private static boolean sameCategory(UpgradeType a, UpgradeType b) {
        if (SPEED_CATEGORY.contains(a) && SPEED_CATEGORY.contains(b)) return true;
        if (EFFICIENCY_CATEGORY.contains(a) && EFFICIENCY_CATEGORY.contains(b)) return true;
        if (DURABILITY_CATEGORY.contains(a) && DURABILITY_CATEGORY.contains(b)) return true;
        if (LUCK_CATEGORY.contains(a) && LUCK_CATEGORY.contains(b)) return true;
        return false;
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        // Delegates to m_38889_ with a ContainerLevelAccess built from the block entity's
        // m_58904_() and m_58899_(), and compares against the registered FISH_COLLECTOR block.
        return AbstractContainerMenu.m_38889_(
                ContainerLevelAccess.m_39289_(blockEntity.m_58904_(), blockEntity.m_58899_()),
                player, ModBlocks.FISH_COLLECTOR.get());
    }

    @NotNull
    @Override
    public ItemStack m_7648_(@NotNull Player player, int index) {
        // Looks up the clicked slot by menu index; an empty slot yields the empty stack and
        // nothing moves.
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        // original is copied before m_38903_ shrinks stack in place, so it keeps the starting
        // count for the comparison below.
        ItemStack original = stack.m_41777_();

        // Machine stacks go to the whole player range 19-54 with the reverse flag set, and player
        // stacks go to a machine group chosen by item kind.
        if (index < MACHINE_SLOTS) {
            // From machine slot to player inventory
            if (!this.m_38903_(stack, PLAYER_INV_START, PLAYER_HOT_END, true)) return ItemStack.f_41583_;
        } else {
            // From player inventory to machine
            if (VALID_BAITS.contains(stack.m_41720_())) {
                // Bait goes to menu indices 0-2, the three bait slots.
                if (!this.m_38903_(stack, 0, 3, false)) return ItemStack.f_41583_;
            } else if (stack.m_41720_() == Items.f_42499_) {
                if (!this.m_38903_(stack, 3, 4, false)) return ItemStack.f_41583_;
            } else if (stack.m_41720_() instanceof FishingRodItem) {
                if (!this.m_38903_(stack, 4, 5, false)) return ItemStack.f_41583_;
            } else if (stack.m_41720_() instanceof UpgradeItem) {
                // Upgrades try the five upgrade slots at menu indices 14-18.
                if (!this.m_38903_(stack, 14, 19, false)) return ItemStack.f_41583_;
            } else {
                // Any other item stays where it is, and the empty stack is returned.
                return ItemStack.f_41583_;
            }
        }

        // An emptied slot is cleared to the empty stack; otherwise m_6654_ is called so the slot
        // records its changed count.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }

        // The same count means nothing moved; otherwise m_142406_ gets the remainder and the
        // starting copy is returned, for example 16 items of which 10 fit leaves 6 and returns the
        // copy of 16.
        if (stack.m_41613_() == original.m_41613_()) return ItemStack.f_41583_;
        slot.m_142406_(player, stack);
        return original;
    }

    /**
     * Read synced indices 0, 1 and 2; hasMultiSlot is true only when index 2 holds exactly 1.
     */
    public int getProgress() { return this.data.m_6413_(0); }
    public int getMaxProgress() { return this.data.m_6413_(1); }
    public boolean hasMultiSlot() { return this.data.m_6413_(2) == 1; }

    public FishCollectorBlockEntity getBlockEntity() { return this.blockEntity; }
}
