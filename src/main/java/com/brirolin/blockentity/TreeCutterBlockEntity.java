/*
 * Runs a tree-farming machine block that turns saplings, bone meal and axe wear into logs and
 * optional extras. On each server tick it checks whether a full cycle can run, advances a progress
 * counter and, when the counter reaches the cycle length, harvests every active sapling into the
 * output slots. Upgrade items are looked up again through hasUpgrade on every query, so the cycle
 * length, costs, extra sapling slots and bonus drops always follow the current contents of the
 * upgrade slots. One 19-slot handler stores all items, and side-specific wrapper views expose only
 * its output slots below and only its input slots on the other sides. Progress is shared with the
 * open menu through a ContainerData view and saved in the block entity's tag together with the
 * inventory.
 */
package com.brirolin.blockentity;

import com.brirolin.block.TreeCutterBlock;
import com.brirolin.config.BriroLinConfig;
import com.brirolin.init.ModBlockEntities;
import com.brirolin.menu.TreeCutterMenu;
import com.brirolin.upgrade.UpgradeItem;
import com.brirolin.upgrade.UpgradeType;
import com.brirolin.util.TreeRegistry;

import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.DropperBlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TreeCutterBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * There are three sapling slots; slots 1 and 2 are only accepted and harvested while a
     * multi_slot upgrade is installed.
     */
    public static final int SLOT_SAPLING_1     = 0;
    public static final int SLOT_SAPLING_2     = 1;
    public static final int SLOT_SAPLING_3     = 2;

    public static final int SLOT_SAPLING       = SLOT_SAPLING_1;
    public static final int SLOT_BONE_MEAL      = 3;
    public static final int SLOT_AXE            = 4;
    public static final int SLOT_OUTPUT_START   = 5;
    public static final int SLOT_OUTPUT_END     = 13; // slots 5..13 = 9 output slots
    /**
     * Upgrade slots 14..18 inclusive give five upgrade positions; TOTAL_SLOTS is one past the last
     * index, 18.
     */
    public static final int SLOT_UPGRADE_START  = 14;
    public static final int SLOT_UPGRADE_END    = 18;
    public static final int TOTAL_SLOTS         = 19;

    /**
     * This is the single backing store for every slot; onContentsChanged passes each slot change
     * on to the block entity's own m_6596_ method.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(TOTAL_SLOTS) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            if (slot == SLOT_SAPLING_1) return TreeRegistry.isValidSapling(stack);
            // The upgrade is only checked at insertion, so removing multi_slot later leaves
            // saplings in slots 1 and 2 in place; they simply stop counting as active.
            if (slot == SLOT_SAPLING_2) return hasUpgrade(UpgradeType.multi_slot) && TreeRegistry.isValidSapling(stack);
            if (slot == SLOT_SAPLING_3) return hasUpgrade(UpgradeType.multi_slot) && TreeRegistry.isValidSapling(stack);
            if (slot == SLOT_BONE_MEAL) return stack.m_41720_() == Items.f_42499_;
            if (slot == SLOT_AXE) return stack.m_41720_() instanceof AxeItem;
            if (slot >= SLOT_UPGRADE_START && slot <= SLOT_UPGRADE_END) return stack.m_41720_() instanceof UpgradeItem;
            return false;
        }
    };

    private final LazyOptional<IItemHandler> lazyHandler = LazyOptional.of(() -> inventory);

    // Restricted handlers per side for automation
    private final IItemHandler outputOnlyHandler = new IItemHandler() {
        // Remaps external indices 0..8 onto backing slots 5..13, since 13 - 5 + 1 = 9; for
        // example, external slot 3 reads backing slot 8.
        private int count() { return SLOT_OUTPUT_END - SLOT_OUTPUT_START + 1; }

        public int getSlots() { return count(); }

        @NotNull
        public ItemStack getStackInSlot(int slot) {
            return inventory.getStackInSlot(SLOT_OUTPUT_START + slot);
        }

        @NotNull
        public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
            // Insertion is refused by returning the whole stack unchanged.
            return stack;
        }

        @NotNull
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            return inventory.extractItem(SLOT_OUTPUT_START + slot, amount, simulate);
        }

        public int getSlotLimit(int slot) {
            return inventory.getSlotLimit(SLOT_OUTPUT_START + slot);
        }

        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return false;
        }
    };

    private final IItemHandler inputOnlyHandler = new IItemHandler() {
        // Maps external indices 0..4 onto backing slots 0, 1, 2, 3, 4 in that order, so index 3 is
        // bone meal and index 4 is the axe; insertion goes through the backing handler and so
        // still obeys its slot rules.
        private static final int[] INPUT_SLOTS = {SLOT_SAPLING_1, SLOT_SAPLING_2, SLOT_SAPLING_3, SLOT_BONE_MEAL, SLOT_AXE};

        public int getSlots() { return INPUT_SLOTS.length; }

        @NotNull
        public ItemStack getStackInSlot(int slot) {
            return inventory.getStackInSlot(INPUT_SLOTS[slot]);
        }

        @NotNull
        public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
            return inventory.insertItem(INPUT_SLOTS[slot], stack, simulate);
        }

        @NotNull
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            // Extraction from the input sides always returns the empty stack constant, so inputs
            // cannot be pulled out from there.
            return ItemStack.f_41583_;
        }

        public int getSlotLimit(int slot) {
            return inventory.getSlotLimit(INPUT_SLOTS[slot]);
        }

        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return inventory.isItemValid(INPUT_SLOTS[slot], stack);
        }
    };

    private final LazyOptional<IItemHandler> lazyOutputHandler = LazyOptional.of(() -> outputOnlyHandler);
    private final LazyOptional<IItemHandler> lazyInputHandler = LazyOptional.of(() -> inputOnlyHandler);

    /**
     * progress counts working server ticks toward maxProgress; maxProgress is overwritten on every
     * server tick from the speed upgrades, so 200 only lasts until the first tick.
     */
    private int progress = 0;
    private int maxProgress = 200;
    private final Random random = new Random();

    /**
     * Menu view with three values: index 0 is progress, 1 is maxProgress and 2 is 1 when
     * multi_slot is installed, else 0; the setter handles only indices 0 and 1.
     */
    protected final ContainerData data = new ContainerData() {
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> maxProgress;
                case 2 -> hasUpgrade(UpgradeType.multi_slot) ? 1 : 0;
                default -> 0;
            };
        }

        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> progress = value;
                case 1 -> maxProgress = value;
            }
        }

        public int m_6499_() { return 3; }
    };

    public TreeCutterBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TREE_CUTTER_BE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, TreeCutterBlockEntity be) {
        // The live block state is read before the early return below, and after a WORKING change
        // it is read again so later checks see the new state.
        BlockState currentState = level.m_8055_(pos);

        // Everything below runs only when the level's f_46443_ flag is clear.
        if (level.f_46443_) return;

        // Pre-calculate cycle ticks for direct check
        be.maxProgress = be.calculateCycleTicks();

        if (be.canWork()) {
            be.progress++;
            // WORKING is written only when its value has to change, so the block state is not
            // rewritten on every working tick.
            if (!currentState.m_61143_(TreeCutterBlock.WORKING)) {
                level.m_7731_(pos, currentState.m_61124_(TreeCutterBlock.WORKING, true), 3);
                currentState = level.m_8055_(pos);
            }
            // With a 200-tick cycle, the harvest fires on the 200th consecutive working tick and
            // the count restarts at 0.
            if (be.progress >= be.maxProgress) {
                be.doHarvest(level);
                be.progress = 0;
            }
        } else {
            if (currentState.m_61143_(TreeCutterBlock.WORKING)) {
                level.m_7731_(pos, currentState.m_61124_(TreeCutterBlock.WORKING, false), 3);
            }
            // Any tick on which a need fails, such as bone meal running short, resets progress to
            // zero rather than pausing it.
            be.progress = 0;
        }

        // Auto-export
        if (be.hasUpgrade(UpgradeType.AUTO_EXPORT)) {
            be.autoExport(level, pos);
        }

        // Save-tool: move a nearly broken axe to the output before it breaks
        if (be.hasUpgrade(UpgradeType.SAVE_TOOL)) {
            be.trySaveTool();
        }

        m_155232_(level, pos, state);
    }

    /**
     * Needs are checked for a whole cycle across all active saplings: with a bone meal cost of 2
     * and three active saplings the slot must hold at least 6, and with an axe cost of 1 the
     * remaining value must be at least 3. Output space only means one slot is not full; whatever
     * does not fit later is dropped by insertOutput.
     */
    private boolean canWork() {
        if (getActiveSaplingCount() == 0) return false;

        ItemStack boneMeal = inventory.getStackInSlot(SLOT_BONE_MEAL);
        int boneMealNeeded = getBoneMealCost() * getActiveSaplingCount();
        if (boneMeal.m_41619_() || boneMeal.m_41613_() < boneMealNeeded) return false;

        ItemStack axe = inventory.getStackInSlot(SLOT_AXE);
        if (axe.m_41619_() || !(axe.m_41720_() instanceof AxeItem)) return false;

        int remaining = axe.m_41776_() - axe.m_41773_();
        if (remaining < getDurabilityCost() * getActiveSaplingCount()) return false;

        if (!hasOutputSpace()) return false;

        return true;
    }

    /**
     * Slot 0 counts whenever it holds a valid sapling, and slots 1 and 2 count only with
     * multi_slot, so the result is 0..3.
     */
    private int getActiveSaplingCount() {
        int count = 0;
        if (TreeRegistry.isValidSapling(inventory.getStackInSlot(SLOT_SAPLING_1))) count++;
        if (hasUpgrade(UpgradeType.multi_slot)) {
            if (TreeRegistry.isValidSapling(inventory.getStackInSlot(SLOT_SAPLING_2))) count++;
            if (TreeRegistry.isValidSapling(inventory.getStackInSlot(SLOT_SAPLING_3))) count++;
        }
        return count;
    }

    private void doHarvest(Level level) {
        harvestSapling(level, SLOT_SAPLING_1);
        if (hasUpgrade(UpgradeType.multi_slot)) {
            harvestSapling(level, SLOT_SAPLING_2);
            harvestSapling(level, SLOT_SAPLING_3);
        }
    }

    /**
     * Each call takes one sapling and one bone meal cost, adds one durability cost of axe damage,
     * then inserts the outputs. Because canWork checked the costs for all active saplings
     * together, later saplings in the same cycle still find enough bone meal and axe.
     */
    private void harvestSapling(Level level, int saplingSlot) {
        ItemStack sapling = inventory.getStackInSlot(saplingSlot);
        if (!TreeRegistry.isValidSapling(sapling)) return;

        TreeRegistry.TreeData treeData = TreeRegistry.getTreeData(sapling);
        if (treeData == null) return;

        // Consume bone meal and sapling per tree
        inventory.getStackInSlot(SLOT_BONE_MEAL).m_41774_(getBoneMealCost());
        sapling.m_41774_(1);

        // Wear down axe and play a sound when the tool breaks
        ItemStack axe = inventory.getStackInSlot(SLOT_AXE);
        if (!axe.m_41619_() && axe.m_41720_() instanceof AxeItem) {
            // Example: with a maximum of 59, a damage of 58 and a cost of 1, the new damage is 59,
            // so the axe slot is emptied and a sound plays at the block position instead of the
            // damage being stored.
            int newDamage = axe.m_41773_() + getDurabilityCost();
            if (newDamage >= axe.m_41776_()) {
                inventory.setStackInSlot(SLOT_AXE, ItemStack.f_41583_);
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_5594_(null, f_58858_, SoundEvents.f_12018_, SoundSource.BLOCKS, 1.0F, 1.0F);
                }
            } else {
                axe.m_41721_(newDamage);
            }
        }

        // Wood log (with yield upgrade multiplier)
        int logCount = treeData.getBaseLogOutput();
        if (hasUpgrade(UpgradeType.YIELD)) {
            // The cast truncates the result: with a bonus of 1.5, 4 logs become 6, while 3 logs
            // become 4 because 4.5 is cut down.
            logCount = (int)(logCount * BriroLinConfig.YIELD_UPGRADE_BONUS.get());
        }
        insertOutput(new ItemStack(treeData.getLogItem(), logCount));

        // Leaf collector
        if (hasUpgrade(UpgradeType.LEAF_COLLECTOR)) {
            // Leaves drop with the configured probability, 1 to 3 at a time, since nextInt(3)
            // yields 0..2.
            if (random.nextDouble() < BriroLinConfig.LEAF_DROP_CHANCE.get()) {
                insertOutput(new ItemStack(treeData.getLeavesItem(), 1 + random.nextInt(3)));
            }
        }

        // Apple harvester: bonus tree drops
        if (hasUpgrade(UpgradeType.APPLE_HARVESTER)) {
            for (Map.Entry<Item, Float> entry : treeData.getBonusDrops().entrySet()) {
                // The configured chance acts as a floor: a tree chance of 0.05 with a config value
                // of 0.1 rolls at 0.1, while a tree chance of 0.2 keeps 0.2. Each bonus item rolls
                // on its own and yields one item.
                double chance = Math.max(entry.getValue(), BriroLinConfig.APPLE_DROP_CHANCE.get());
                if (random.nextDouble() < chance) {
                    insertOutput(new ItemStack(entry.getKey(), 1));
                }
            }
        }

        // Harvest sound
        if (level instanceof ServerLevel serverLevel) {
            // The pitch varies from 0.8 to 1.2 on each harvest.
            serverLevel.m_5594_(null, f_58858_, SoundEvents.f_11688_, SoundSource.BLOCKS, 1.0F, 0.8F + random.nextFloat() * 0.4F);
        }
    }

    // ── Warnings ──────────────────────────────────────────────────────────────

    /** True when bone meal is loaded but not enough for the next full cycle. */
    public boolean hasBoneMealWarning() {
        // Unlike canWork, an empty slot gives no warning; only a stack that is present but short
        // is flagged. With no active saplings the need is 0, so the result is false.
        ItemStack bm = inventory.getStackInSlot(SLOT_BONE_MEAL);
        if (bm.m_41619_()) return false;
        int needed = getBoneMealCost() * getActiveSaplingCount();
        return bm.m_41613_() < needed;
    }

    /** True when the axe is loaded but not enough durability for the next full cycle. */
    public boolean hasToolWarning() {
        // With no active saplings the need is 0 and no warning is raised; unlike canWork, any item
        // in the slot is measured.
        ItemStack axe = inventory.getStackInSlot(SLOT_AXE);
        if (axe.m_41619_()) return false;
        int remaining = axe.m_41776_() - axe.m_41773_();
        return remaining < getDurabilityCost() * getActiveSaplingCount();
    }

    // ── Save-Tool upgrade ─────────────────────────────────────────────────────

    /** Moves the axe to the first free output slot if it is about to break. */
    private void trySaveTool() {
        ItemStack axe = inventory.getStackInSlot(SLOT_AXE);
        if (axe.m_41619_()) return;
        int remaining = axe.m_41776_() - axe.m_41773_();
        // The threshold of 10 is fixed here, not configured. The axe moves only into the first
        // empty output slot, never onto a partial stack, and it stays in its slot when every
        // output slot is occupied.
        if (remaining >= 10) return; // not critical yet
        for (int i = SLOT_OUTPUT_START; i <= SLOT_OUTPUT_END; i++) {
            if (inventory.getStackInSlot(i).m_41619_()) {
                inventory.setStackInSlot(i, axe.m_41777_());
                inventory.setStackInSlot(SLOT_AXE, ItemStack.f_41583_);
                return;
            }
        }
    }

    // ── Upgrade cost helpers ──────────────────────────────────────────────────

    private int getDurabilityCost() {
        // Tiers are tested from III down, so when several durability upgrades are installed the
        // highest tier wins.
        if (hasUpgrade(UpgradeType.DURABILITY_III)) return BriroLinConfig.DURABILITY_COST_T3.get();
        if (hasUpgrade(UpgradeType.DURABILITY_II))  return BriroLinConfig.DURABILITY_COST_T2.get();
        if (hasUpgrade(UpgradeType.DURABILITY_I))   return BriroLinConfig.DURABILITY_COST_T1.get();
        return BriroLinConfig.BASE_DURABILITY_COST.get();
    }

    private int getBoneMealCost() {
        // Same highest-tier-first order as the durability cost.
        if (hasUpgrade(UpgradeType.EFFICIENCY_III)) return BriroLinConfig.EFFICIENCY_BONE_MEAL_T3.get();
        if (hasUpgrade(UpgradeType.EFFICIENCY_II))  return BriroLinConfig.EFFICIENCY_BONE_MEAL_T2.get();
        if (hasUpgrade(UpgradeType.EFFICIENCY_I))   return BriroLinConfig.EFFICIENCY_BONE_MEAL_T1.get();
        return BriroLinConfig.BONE_MEAL_PER_SAPLING.get();
    }

    private int calculateCycleTicks() {
        // Same highest-tier-first order; the result becomes maxProgress on every server tick.
        if (hasUpgrade(UpgradeType.SPEED_III)) return BriroLinConfig.SPEED_CYCLE_TICKS_T3.get();
        if (hasUpgrade(UpgradeType.SPEED_II))  return BriroLinConfig.SPEED_CYCLE_TICKS_T2.get();
        if (hasUpgrade(UpgradeType.SPEED_I))   return BriroLinConfig.SPEED_CYCLE_TICKS_T1.get();
        return BriroLinConfig.BASE_CYCLE_TICKS.get();
    }

    // ── Output ────────────────────────────────────────────────────────────────

    private void insertOutput(ItemStack stack) {
        // The stack passed in is shrunk as it merges. Slots are scanned in order, so an empty slot
        // takes all of what remains even if a matching partial stack lies further on. Example: a
        // matching slot holding 60 with a limit of 64, offered 10, gets 4, and the 6 left move on.
        for (int i = SLOT_OUTPUT_START; i <= SLOT_OUTPUT_END; i++) {
            ItemStack slot = inventory.getStackInSlot(i);
            if (slot.m_41619_()) {
                inventory.setStackInSlot(i, stack.m_41777_());
                return;
            }
            // Only stacks that the m_150942_ check accepts as matching are topped up.
            if (ItemStack.m_150942_(slot, stack)) {
                int canAdd = slot.m_41741_() - slot.m_41613_();
                if (canAdd > 0) {
                    int toAdd = Math.min(canAdd, stack.m_41613_());
                    slot.m_41769_(toAdd);
                    stack.m_41774_(toAdd);
                    if (stack.m_41619_()) return;
                }
            }
        }
        // What no output slot takes is dropped at the machine, so no harvest is lost.
        Containers.dropItemStack(f_58857_, f_58858_.getX(), f_58858_.getY(), f_58858_.getZ(), stack);
    }

    /** True if there is at least one free slot or partial stack in the output section. */
    private boolean hasOutputSpace() {
        // Returns true as soon as one slot is empty or below its limit; it does not check whether
        // that slot can take a given harvest.
        for (int i = SLOT_OUTPUT_START; i <= SLOT_OUTPUT_END; i++) {
            ItemStack slot = inventory.getStackInSlot(i);
            if (slot.m_41619_() || slot.m_41613_() < slot.m_41741_()) return true;
        }
        return false;
    }

    // ── Upgrade slots ─────────────────────────────────────────────────────────

    public boolean hasUpgrade(UpgradeType type) {
        // Scans all five upgrade slots on each call; a duplicate upgrade counts no more than one.
        for (int i = SLOT_UPGRADE_START; i <= SLOT_UPGRADE_END; i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (stack.m_41720_() instanceof UpgradeItem ui) {
                if (ui.getUpgradeType() == type) return true;
            }
        }
        return false;
    }

    // ── Auto-export ───────────────────────────────────────────────────────────

    private void autoExport(Level level, BlockPos pos) {
        // Pushes output to every adjacent block entity that exposes an item handler on the side
        // given by dir.m_122424_(), skipping hoppers and droppers. For each output slot, the first
        // target slot that takes any part of a copy ends the search, and the output slot keeps
        // whatever was not accepted.
        for (Direction dir : Direction.values()) {
            BlockEntity neighbor = level.m_7702_(pos.m_121945_(dir));
            if (neighbor == null) continue;
            if (neighbor instanceof HopperBlockEntity || neighbor instanceof DropperBlockEntity) continue;

            neighbor.getCapability(ForgeCapabilities.ITEM_HANDLER, dir.m_122424_()).ifPresent(handler -> {
                for (int i = SLOT_OUTPUT_START; i <= SLOT_OUTPUT_END; i++) {
                    ItemStack stack = inventory.getStackInSlot(i);
                    if (stack.m_41619_()) continue;
                    for (int j = 0; j < handler.getSlots(); j++) {
                        // Passing simulate as false commits the insertion in the neighbour; the
                        // count comparison then detects whether anything was actually taken.
                        ItemStack remaining = handler.insertItem(j, stack.m_41777_(), false);
                        if (remaining.m_41613_() < stack.m_41613_()) {
                            inventory.setStackInSlot(i, remaining);
                            break;
                        }
                    }
                }
            });
        }
    }

    // ── NBT ───────────────────────────────────────────────────────────────────

    @Override
    protected void m_183515_(CompoundTag tag) {
        // Saves the whole 19-slot inventory under "inventory" along with both progress values.
        tag.m_128365_("inventory", inventory.serializeNBT());
        tag.m_128405_("progress", progress);
        tag.m_128405_("maxProgress", maxProgress);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Reads back the same three keys; the loaded maxProgress is replaced on the next server
        // tick by calculateCycleTicks.
        inventory.deserializeNBT(tag.m_128469_("inventory"));
        progress = tag.m_128451_("progress");
        maxProgress = tag.m_128451_("maxProgress");
    }

    // ── Capabilities ──────────────────────────────────────────────────────────

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Every non-null side other than DOWN gets the input-only view, so automation can insert
        // there but not extract.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            if (side == null) return lazyHandler.cast(); // no side: full access
            if (side == Direction.DOWN) return lazyOutputHandler.cast(); // bottom: output slots only
            return lazyInputHandler.cast(); // other sides: input slots only
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        // All three handlers are invalidated, so neighbours holding any of them stop reaching this
        // inventory.
        super.invalidateCaps();
        lazyHandler.invalidate();
        lazyOutputHandler.invalidate();
        lazyInputHandler.invalidate();
    }

    // ── MenuProvider ──────────────────────────────────────────────────────────

    @Override
    public Component m_5446_() {
        // Returns a translatable title built from this key.
        return Component.m_237115_("container.brirolin.tree_cutter");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        // The inventory parameter here is the player's Inventory and shadows the field; the menu
        // receives this block entity and the shared data view.
        return new TreeCutterMenu(containerId, inventory, this, this.data);
    }

    public void drops() {
        // Puts all 19 stacks, upgrades included, into a temporary container, which is then dropped
        // at the block position.
        SimpleContainer container = new SimpleContainer(TOTAL_SLOTS);
        for (int i = 0; i < TOTAL_SLOTS; i++) {
            container.m_6836_(i, inventory.getStackInSlot(i));
        }
        Containers.m_19002_(f_58857_, f_58858_, container);
    }

    /**
     * Returns the backing handler itself, so callers bypass the per-side restrictions but still
     * trigger onContentsChanged.
     */
    public ItemStackHandler getInventory() {
        return inventory;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Holds the value set by the last server tick, or the loaded value before the first tick.
     */
    public int getMaxProgress() {
        return maxProgress;
    }

    public ContainerData getData() {
        return data;
    }
}
