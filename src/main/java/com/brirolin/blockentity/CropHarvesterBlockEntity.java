/*
 * Runs a machine block that turns crop items into output on a timer, charging bone meal and hoe or
 * scythe wear for each harvest. Each server tick, tick recomputes the cycle length from speed
 * upgrades, checks canWork, advances progress and calls doHarvest once progress reaches
 * maxProgress. doHarvest runs harvestCrop for each active crop slot, which charges costs and
 * routes results through insertOutput. All of this shares one 19-slot ItemStackHandler: the menu
 * reads progress through data, and neighbours see side-limited views through getCapability.
 * hasUpgrade rescans the upgrade slots on nearly every decision, so adding or removing an upgrade
 * takes effect on the next tick.
 */
package com.brirolin.blockentity;

import com.brirolin.block.CropHarvesterBlock;
import com.brirolin.config.BriroLinConfig;
import com.brirolin.init.ModBlockEntities;
import com.brirolin.menu.CropHarvesterMenu;
import com.brirolin.upgrade.UpgradeItem;
import com.brirolin.upgrade.UpgradeType;
import com.brirolin.util.CropRegistry;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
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
import net.minecraft.world.item.HoeItem;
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
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CropHarvesterBlockEntity extends BlockEntity implements MenuProvider
{
    // Slots: 0-2 = crops, 3 = bone meal, 4 = tool, 5-13 = output (3x3), 14-18 = upgrades (5)
    public static final int SLOT_CROP_1 = 0;
    public static final int SLOT_CROP_2 = 1;
    public static final int SLOT_CROP_3 = 2;
    public static final int SLOT_BONE_MEAL = 3;
    public static final int SLOT_HOE = 4;
    /**
     * Both bounds of each slot range are inclusive, and every loop uses <=, so outputs are slots 5
     * to 13 (nine slots) and upgrades are slots 14 to 18 (five slots).
     */
    public static final int SLOT_OUTPUT_START = 5;
    public static final int SLOT_OUTPUT_END = 13;
    public static final int SLOT_UPGRADE_START = 14;
    public static final int SLOT_UPGRADE_END = 18;
    public static final int TOTAL_SLOTS = 19;
    
    private final ItemStackHandler inventory = new ItemStackHandler(TOTAL_SLOTS) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
        
        // Crop slots 1 and 2 accept crops only while a multi_slot upgrade is installed. Removing
        // that upgrade leaves any crops already there, but getActiveCropCount and doHarvest then
        // ignore them. Output slots fail this check, so items reach them only through
        // setStackInSlot in insertOutput and trySaveTool, never through insertItem.
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            if (slot == SLOT_CROP_1) return CropRegistry.isValidCrop(stack);
            if (slot == SLOT_CROP_2) return hasUpgrade(UpgradeType.multi_slot) && CropRegistry.isValidCrop(stack);
            if (slot == SLOT_CROP_3) return hasUpgrade(UpgradeType.multi_slot) && CropRegistry.isValidCrop(stack);
            if (slot == SLOT_BONE_MEAL) return stack.m_41720_() == Items.f_42499_;
            if (slot == SLOT_HOE) return isValidHoe(stack);
            if (slot >= SLOT_UPGRADE_START && slot <= SLOT_UPGRADE_END) return stack.m_41720_() instanceof UpgradeItem;
            return false;
        }
    };
    
    private final LazyOptional<IItemHandler> lazyHandler = LazyOptional.of(() -> inventory);
    
    /**
     * Exposed on the DOWN side. View slots 0 to 8 map to inventory slots 5 to 13, so view slot 2
     * reads inventory slot 7. insertItem returns the whole stack, meaning nothing is ever
     * accepted.
     */
    private final IItemHandler outputOnlyHandler = new IItemHandler() {
        private int count() { return SLOT_OUTPUT_END - SLOT_OUTPUT_START + 1; }
        @Override public int getSlots() { return count(); }
        @NotNull @Override public ItemStack getStackInSlot(int slot) {
            return inventory.getStackInSlot(SLOT_OUTPUT_START + slot);
        }
        @NotNull @Override public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
            return stack;
        }
        @NotNull @Override public ItemStack extractItem(int slot, int amount, boolean simulate) {
            return inventory.extractItem(SLOT_OUTPUT_START + slot, amount, simulate);
        }
        @Override public int getSlotLimit(int slot) {
            return inventory.getSlotLimit(SLOT_OUTPUT_START + slot);
        }
        @Override public boolean isItemValid(int slot, @NotNull ItemStack stack) { return false; }
    };
    
    private final IItemHandler inputOnlyHandler = new IItemHandler() {
        // View index i maps to INPUT_SLOTS[i], so index 3 is the bone meal slot and index 4 the
        // tool slot. Inserts still pass through the inventory's isItemValid, and extractItem
        // always hands back an empty stack.
        private static final int[] INPUT_SLOTS = {SLOT_CROP_1, SLOT_CROP_2, SLOT_CROP_3, SLOT_BONE_MEAL, SLOT_HOE}; // upgrades excluded
        @Override public int getSlots() { return INPUT_SLOTS.length; }
        @NotNull @Override public ItemStack getStackInSlot(int slot) {
            return inventory.getStackInSlot(INPUT_SLOTS[slot]);
        }
        @NotNull @Override public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
            return inventory.insertItem(INPUT_SLOTS[slot], stack, simulate);
        }
        @NotNull @Override public ItemStack extractItem(int slot, int amount, boolean simulate) {
            return ItemStack.f_41583_;
        }
        @Override public int getSlotLimit(int slot) {
            return inventory.getSlotLimit(INPUT_SLOTS[slot]);
        }
        @Override public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return inventory.isItemValid(INPUT_SLOTS[slot], stack);
        }
    };
    
    private final LazyOptional<IItemHandler> lazyOutputHandler = LazyOptional.of(() -> outputOnlyHandler);
    private final LazyOptional<IItemHandler> lazyInputHandler = LazyOptional.of(() -> inputOnlyHandler);
    
    /**
     * Counts ticks toward the next harvest. It resets to 0 after each harvest and on every tick
     * the machine cannot work, so an interruption loses all partial progress.
     */
    private int progress = 0;
    private int maxProgress = 200;
    private final Random random = new Random();
    
    /**
     * Feeds the menu three values: progress, maxProgress, and 1 or 0 for whether multi_slot is
     * installed. Index 2 is computed on every read, which is why the setter ignores it.
     */
    protected final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> maxProgress;
                case 2 -> hasUpgrade(UpgradeType.multi_slot) ? 1 : 0;
                default -> 0;
            };
        }
        
        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> progress = value;
                case 1 -> maxProgress = value;
            }
        }
        
        @Override
        public int m_6499_() {
            return 3;
        }
    };
    
    /**
     * Any HoeItem passes. Any other item passes only if one of its tags prints as
     * forge:tools/scythes.
     */
    private static boolean isValidHoe(ItemStack stack) {
        if (stack.m_41720_() instanceof HoeItem) return true;
        return stack.m_204131_().anyMatch(tag -> 
            tag.f_203868_().toString().equals("forge:tools/scythes")
        );
    }
    
    public CropHarvesterBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.CROP_HARVESTER_BE.get(), pos, blockState);
    }
    
    /**
     * Returns at once on the client side, so all harvesting, state changes, exporting and tool
     * saving happen on the server only.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, CropHarvesterBlockEntity be) {
        if (level.f_46443_) return;
        
        // Reads the state from the level instead of trusting the state argument, so the WORKING
        // check matches what is actually placed.
        BlockState currentState = level.m_8055_(pos);
        // Recomputed on every tick, so a maxProgress loaded from NBT lasts one tick at most, and
        // speed upgrades apply immediately.
        be.maxProgress = be.calculateCycleTicks();
        
        if (be.canWork()) {
            be.progress++;
            
            if (!currentState.m_61143_(CropHarvesterBlock.WORKING)) {
                level.m_7731_(pos, currentState.m_61124_(CropHarvesterBlock.WORKING, true), 3);
                currentState = level.m_8055_(pos);
            }
            
            // With 100 cycle ticks, harvest happens on the hundredth working tick. If a new speed
            // upgrade shortens the cycle below the current progress, >= lets the harvest fire at
            // once instead of never.
            if (be.progress >= be.maxProgress) {
                be.doHarvest(level);
                be.progress = 0;
            }
        } else {
            if (currentState.m_61143_(CropHarvesterBlock.WORKING)) {
                level.m_7731_(pos, currentState.m_61124_(CropHarvesterBlock.WORKING, false), 3);
            }
            be.progress = 0;
        }
        
        // Export and tool saving run whether or not the machine worked this tick, so outputs keep
        // draining and a worn tool can still be moved out while the machine is idle.
        if (be.hasUpgrade(UpgradeType.AUTO_EXPORT)) {
            be.autoExport(level, pos);
        }
        
        if (be.hasUpgrade(UpgradeType.SAVE_TOOL)) {
            be.trySaveTool();
        }
        
        
        m_155232_(level, pos, state);
    }
    
    /**
     * Checks every cost for all active crops at once. For example, with a bone meal cost of 2 and
     * three active crops, the slot needs at least 6. A partial harvest is never started, so
     * doHarvest can charge each crop without running short.
     */
    private boolean canWork() {
        if (getActiveCropCount() == 0) return false;
        
        ItemStack boneMeal = inventory.getStackInSlot(SLOT_BONE_MEAL);
        int boneMealNeeded = getBoneMealCost() * getActiveCropCount();
        if (boneMeal.m_41619_() || boneMeal.m_41613_() < boneMealNeeded) return false;
        
        ItemStack hoe = inventory.getStackInSlot(SLOT_HOE);
        if (hoe.m_41619_() || !isValidHoe(hoe)) return false;
        // A tool whose m_41776_ is 0 or less skips the wear check. Otherwise, with 10 left and a
        // cost of 4 per crop, three crops (12) block work while two crops (8) are allowed.
        if (hoe.m_41776_() > 0 && hoe.m_41776_() - hoe.m_41773_() < getDurabilityCost() * getActiveCropCount()) return false;
        
        if (!hasOutputSpace()) return false;
        
        return true;
    }
    
    /**
     * Slot 0 always counts. Slots 1 and 2 count only while multi_slot is installed, so the result
     * is 0 to 3 and sets the cost multiplier used by canWork and the warnings.
     */
    private int getActiveCropCount() {
        int count = 0;
        if (CropRegistry.isValidCrop(inventory.getStackInSlot(SLOT_CROP_1))) count++;
        if (hasUpgrade(UpgradeType.multi_slot)) {
            if (CropRegistry.isValidCrop(inventory.getStackInSlot(SLOT_CROP_2))) count++;
            if (CropRegistry.isValidCrop(inventory.getStackInSlot(SLOT_CROP_3))) count++;
        }
        return count;
    }
    
    private void doHarvest(Level level) {
        harvestCrop(level, SLOT_CROP_1);
        if (hasUpgrade(UpgradeType.multi_slot)) {
            harvestCrop(level, SLOT_CROP_2);
            harvestCrop(level, SLOT_CROP_3);
        }
    }
    
    /**
     * Charges bone meal and tool wear per crop, then emits the output, optional bonus drops and a
     * sound. Returns early and charges nothing if the slot holds no registered crop.
     */
    private void harvestCrop(Level level, int cropSlot) {
        ItemStack crop = inventory.getStackInSlot(cropSlot);
        if (!CropRegistry.isValidCrop(crop)) return;
        
        CropRegistry.CropData cropData = CropRegistry.getCropData(crop);
        if (cropData == null) return;
        
        // Read the item before shrinking; an emptied stack reports air
        Item cropItem = crop.m_41720_();
        inventory.getStackInSlot(SLOT_BONE_MEAL).m_41774_(getBoneMealCost());
        // Only one crop item is used per harvest. If that empties the slot, the refill below
        // restores it, so the crop slot never runs dry.
        crop.m_41774_(1);
        
        ItemStack hoe = inventory.getStackInSlot(SLOT_HOE);
        if (!hoe.m_41619_() && isValidHoe(hoe) && hoe.m_41776_() > 0) {
            int newDamage = hoe.m_41773_() + getDurabilityCost();
            // For example, damage 248, max 250 and cost 2 give 250, which is at the max, so the
            // slot is cleared and the break sound plays instead of storing the damage.
            if (newDamage >= hoe.m_41776_()) {
                inventory.setStackInSlot(SLOT_HOE, ItemStack.f_41583_);
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_5594_(null, f_58858_, SoundEvents.f_12018_, SoundSource.BLOCKS, 1.0f, 1.0f);
                }
            } else {
                hoe.m_41721_(newDamage);
            }
        }
        
        int outputCount = cropData.baseOutput();
        if (hasUpgrade(UpgradeType.YIELD)) {
            // The cast truncates, so a base output of 3 with a 1.5 bonus yields 4, not 4.5. A
            // bonus below 1 can shrink output, down to 0.
            outputCount = (int) (outputCount * BriroLinConfig.YIELD_UPGRADE_BONUS.get());
        }
        insertOutput(new ItemStack(cropData.outputItem(), outputCount));
        
        if (!hasUpgrade(UpgradeType.NON_TOXIC)) {
            // Uses the item read before the shrink, so the bonus drops also fire on the last crop.
            if (cropItem == Items.f_42620_ && random.nextFloat() < BriroLinConfig.POISONOUS_POTATO_CHANCE.get().floatValue()) {
                insertOutput(new ItemStack(Items.f_42675_));
            }
            
            if (isTomato(new ItemStack(cropItem)) && random.nextFloat() < BriroLinConfig.ROTTEN_TOMATO_CHANCE.get().floatValue()) {
                tryInsertRottenTomato();
            }
        }
        
        // A stack of 5 drops to 4 and is left alone. A stack of 1 drops to 0 and is refilled with
        // a fresh single item of the remembered type.
        if (inventory.getStackInSlot(cropSlot).m_41619_()) {
            inventory.setStackInSlot(cropSlot, new ItemStack(cropItem, 1));
        }
        
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_5594_(null, f_58858_, SoundEvents.f_11839_, SoundSource.BLOCKS, 1.0f, 0.8f + random.nextFloat() * 0.4f);
        }
    }
    
    /**
     * Runs every tick while SAVE_TOOL is installed. Once fewer than 10 points remain, the tool
     * moves into the first empty output slot, where it can be extracted before harvesting breaks
     * it. If no output slot is empty, it stays put.
     */
    private void trySaveTool() {
        ItemStack hoe = inventory.getStackInSlot(SLOT_HOE);
        if (hoe.m_41619_()) return;
        // An unbreakable tool (max damage zero) never wears out, so it stays in its slot.
        if (hoe.m_41776_() <= 0) return;
        
        int remaining = hoe.m_41776_() - hoe.m_41773_();
        if (remaining < 10) {
            for (int i = SLOT_OUTPUT_START; i <= SLOT_OUTPUT_END; i++) {
                if (inventory.getStackInSlot(i).m_41619_()) {
                    inventory.setStackInSlot(i, hoe.m_41777_());
                    inventory.setStackInSlot(SLOT_HOE, ItemStack.f_41583_);
                    break;
                }
            }
        }
    }
    
    /**
     * An empty bone meal slot returns false. This warning covers only a partial stack too small
     * for one full cycle, such as 5 bone meal with 2 crops at cost 3, which needs 6.
     */
    public boolean hasBoneMealWarning() {
        ItemStack bm = inventory.getStackInSlot(SLOT_BONE_MEAL);
        if (bm.m_41619_()) return false;
        int needed = getBoneMealCost() * getActiveCropCount();
        return bm.m_41613_() < needed;
    }
    
    /**
     * Mirrors the wear check in canWork. It returns false when the tool slot is empty or the
     * tool's m_41776_ is 0 or less, so only a present but too-worn tool is flagged.
     */
    public boolean hasToolWarning() {
        ItemStack hoe = inventory.getStackInSlot(SLOT_HOE);
        if (hoe.m_41619_()) return false;
        if (hoe.m_41776_() <= 0) return false; // unbreakable tool
        int remaining = hoe.m_41776_() - hoe.m_41773_();
        return remaining < getDurabilityCost() * getActiveCropCount();
    }
    
    /**
     * Identifies the crop by comparing its registry key as text against
     * farmersdelight:tomato_seeds. A null key is checked first, so unregistered items simply count
     * as not a tomato.
     */
    private boolean isTomato(ItemStack crop) {
        return ForgeRegistries.ITEMS.getKey(crop.m_41720_()) != null &&
               "farmersdelight:tomato_seeds".equals(
                   ForgeRegistries.ITEMS.getKey(crop.m_41720_()).toString());
    }
    
    /**
     * Looks up the other mod's item by name at harvest time. The drop is skipped when the lookup
     * gives null or Items.f_41852_, and any exception is swallowed, so the machine keeps running
     * when that mod is absent.
     */
    private void tryInsertRottenTomato() {
        try {
            Item rottenTomato = ForgeRegistries.ITEMS.getValue(
                new ResourceLocation("farmersdelight:rotten_tomato")
            );
            if (rottenTomato != null && rottenTomato != Items.f_41852_) {
                insertOutput(new ItemStack(rottenTomato));
            }
        } catch (Exception e) {
        }
    }
    
    private int getDurabilityCost() {
        if (hasUpgrade(UpgradeType.DURABILITY_III)) return BriroLinConfig.DURABILITY_COST_T3.get();
        if (hasUpgrade(UpgradeType.DURABILITY_II)) return BriroLinConfig.DURABILITY_COST_T2.get();
        if (hasUpgrade(UpgradeType.DURABILITY_I)) return BriroLinConfig.DURABILITY_COST_T1.get();
        return BriroLinConfig.BASE_DURABILITY_COST.get();
    }
    
    private int getBoneMealCost() {
        if (hasUpgrade(UpgradeType.EFFICIENCY_III)) return BriroLinConfig.EFFICIENCY_BONE_MEAL_T3.get();
        if (hasUpgrade(UpgradeType.EFFICIENCY_II)) return BriroLinConfig.EFFICIENCY_BONE_MEAL_T2.get();
        if (hasUpgrade(UpgradeType.EFFICIENCY_I)) return BriroLinConfig.EFFICIENCY_BONE_MEAL_T1.get();
        return BriroLinConfig.BONE_MEAL_PER_SAPLING.get();
    }
    
    /**
     * Uses the same highest-tier-first order as the other cost methods. The result becomes
     * maxProgress on every tick.
     */
    private int calculateCycleTicks() {
        if (hasUpgrade(UpgradeType.SPEED_III)) return BriroLinConfig.SPEED_CYCLE_TICKS_T3.get();
        if (hasUpgrade(UpgradeType.SPEED_II)) return BriroLinConfig.SPEED_CYCLE_TICKS_T2.get();
        if (hasUpgrade(UpgradeType.SPEED_I)) return BriroLinConfig.SPEED_CYCLE_TICKS_T1.get();
        return BriroLinConfig.BASE_CYCLE_TICKS.get();
    }
    
    /**
     * Walks output slots in order. The first empty slot takes a copy of whatever remains and ends
     * the walk. Matching partial stacks absorb what they can along the way, so 10 items against a
     * matching stack at 60 of 64 put 4 there and carry 6 forward.
     */
    private void insertOutput(ItemStack stack) {
        for (int i = SLOT_OUTPUT_START; i <= SLOT_OUTPUT_END; i++) {
            ItemStack slot = inventory.getStackInSlot(i);
            if (slot.m_41619_()) {
                inventory.setStackInSlot(i, stack.m_41777_());
                return;
            }
            // hasOutputSpace only ensures that one slot has room, so a remainder can be left over.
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
    
    /**
     * True as soon as any output slot is empty or below its max. It does not check whether that
     * slot's item matches the coming output, which is why insertOutput has a drop fallback.
     */
    private boolean hasOutputSpace() {
        for (int i = SLOT_OUTPUT_START; i <= SLOT_OUTPUT_END; i++) {
            ItemStack slot = inventory.getStackInSlot(i);
            if (slot.m_41619_() || slot.m_41613_() < slot.m_41741_()) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Scans all five upgrade slots on every call. A duplicate upgrade adds nothing, and stack size
     * does not matter, only whether the type is present.
     */
    public boolean hasUpgrade(UpgradeType type) {
        for (int i = SLOT_UPGRADE_START; i <= SLOT_UPGRADE_END; i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (stack.m_41720_() instanceof UpgradeItem ui) {
                if (ui.getUpgradeType() == type) return true;
            }
        }
        return false;
    }
    
    /**
     * Offers output to each of the six neighbours in Direction order, skipping empty positions,
     * hoppers and droppers. Each neighbour is queried on the face pointing back at this block.
     */
    private void autoExport(Level level, BlockPos pos) {
        for (Direction dir : Direction.values()) {
            BlockEntity neighbor = level.m_7702_(pos.m_121945_(dir));
            if (neighbor == null) continue;
            if (neighbor instanceof HopperBlockEntity) continue;
            if (neighbor instanceof DropperBlockEntity) continue;
            
            neighbor.getCapability(ForgeCapabilities.ITEM_HANDLER, dir.m_122424_()).ifPresent(itemHandler -> {
                for (int i = SLOT_OUTPUT_START; i <= SLOT_OUTPUT_END; i++) {
                    ItemStack stack = inventory.getStackInSlot(i);
                    if (stack.m_41619_()) continue;
                    
                    for (int j = 0; j < itemHandler.getSlots(); j++) {
                        // Inserts a copy so the slot is only changed once the neighbour actually
                        // took something. If 16 are offered and 10 come back, the output slot is
                        // set to those 10 and the next output slot is tried.
                        ItemStack remaining = itemHandler.insertItem(j, stack.m_41777_(), false);
                        if (remaining.m_41613_() < stack.m_41613_()) {
                            inventory.setStackInSlot(i, remaining);
                            break;
                        }
                    }
                }
            });
        }
    }
    
    /**
     * Saves the full inventory, including upgrades, along with both counters. The saved
     * maxProgress is recomputed on the next tick anyway.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        tag.m_128365_("inventory", inventory.serializeNBT());
        tag.m_128405_("progress", progress);
        tag.m_128405_("maxProgress", maxProgress);
        super.m_183515_(tag);
    }
    
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        inventory.deserializeNBT(tag.m_128469_("inventory"));
        progress = tag.m_128451_("progress");
        maxProgress = tag.m_128451_("maxProgress");
    }
    
    /**
     * A null side gives the whole inventory, including upgrade slots. DOWN gives the output-only
     * view. Every other side gives the input-only view, so automation cannot reach the upgrades.
     */
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            if (side == null) return lazyHandler.cast();
            if (side == Direction.DOWN) return lazyOutputHandler.cast();
            return lazyInputHandler.cast();
        }
        return super.getCapability(cap, side);
    }
    
    /**
     * Invalidates all three handlers so that neighbours holding references drop them when this
     * block entity's capabilities go away.
     */
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyHandler.invalidate();
        lazyOutputHandler.invalidate();
        lazyInputHandler.invalidate();
    }
    
    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.brirolin.crop_harvester");
    }
    
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        // Passes the live data object, so the menu sees progress, maxProgress and the multi_slot
        // flag as the tick updates them.
        return new CropHarvesterMenu(containerId, playerInventory, this, this.data);
    }
    
    /**
     * Copies all 19 slots, including tool and upgrades, into a temporary container and spills it
     * at this block's position.
     */
    public void drops() {
        SimpleContainer inv = new SimpleContainer(TOTAL_SLOTS);
        for (int i = 0; i < TOTAL_SLOTS; i++) {
            inv.m_6836_(i, inventory.getStackInSlot(i));
        }
        Containers.m_19002_(f_58857_, f_58858_, inv);
    }
    
    public ItemStackHandler getInventory() { return inventory; }
    public int getProgress() { return progress; }
    public int getMaxProgress() { return maxProgress; }
    public ContainerData getData() { return data; }
}
