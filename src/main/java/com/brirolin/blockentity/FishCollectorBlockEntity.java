/*
 * Runs a block-mounted automatic fisher that, on each server tick, spends bone meal, bait and rod
 * durability to roll the vanilla fishing loot tables into nine output slots. The static tick
 * method drives everything: it first runs the auto-export and tool-saving upgrades, then checks
 * canWork, advances progress and calls doFishing once a cycle completes. All state lives in one
 * 19-slot ItemStackHandler that is shared by the menu, the three side-dependent capability views,
 * NBT save/load and the drop-on-break path. Upgrade items in the last five slots are looked up on
 * each query through hasUpgrade, and they select config values for cycle length, costs and loot
 * weights.
 */
package com.brirolin.blockentity;

import com.brirolin.block.FishCollectorBlock;
import com.brirolin.config.BriroLinConfig;
import com.brirolin.init.ModBlockEntities;
import com.brirolin.menu.FishCollectorMenu;
import com.brirolin.upgrade.UpgradeItem;
import com.brirolin.upgrade.UpgradeType;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FishCollectorBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Slot layout: 0–2 bait, 3 bone meal, 4 rod, 5–13 output (nine slots, matching
     * outputOnlyHandler.getSlots), 14–18 upgrades (five slots), 19 in total.
     */
    public static final int SLOT_BAIT_1 = 0;
    public static final int SLOT_BAIT_2 = 1;
    public static final int SLOT_BAIT_3 = 2;
    public static final int SLOT_BONE_MEAL = 3;
    public static final int SLOT_ROD = 4;
    public static final int SLOT_OUTPUT_START = 5;
    public static final int SLOT_OUTPUT_END = 13;
    public static final int SLOT_UPGRADE_START = 14;
    public static final int SLOT_UPGRADE_END = 18;
    public static final int TOTAL_SLOTS = 19;

    private static final Set<Item> VALID_BAITS = Set.of(
            Items.f_41910_, Items.f_41867_, Items.f_42094_, Items.f_41868_
    );

    private static final ResourceLocation FISHING_LOOT_TABLE =
            new ResourceLocation("minecraft", "gameplay/fishing");

    /**
     * Per-instance source used both for the loot category roll and for the alternate fish table
     * switch.
     */
    private final RandomSource random = RandomSource.m_216327_();

    /**
     * progress counts working ticks toward maxProgress; both are exposed to the menu through data
     * and stored in NBT.
     */
    private int progress = 0;
    private int maxProgress = 0;

    private final ItemStackHandler inventory = new ItemStackHandler(TOTAL_SLOTS) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }

        // Output slots reject every insert here, so the machine fills them with setStackInSlot and
        // by mutating stacks in place, neither of which goes through this check.
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            if (slot == SLOT_BAIT_1 || slot == SLOT_BAIT_2 || slot == SLOT_BAIT_3) {
                return VALID_BAITS.contains(stack.m_41720_());
            }
            if (slot == SLOT_BONE_MEAL) {
                return stack.m_41720_() == Items.f_42499_;
            }
            if (slot == SLOT_ROD) {
                return stack.m_41720_() instanceof FishingRodItem;
            }
            if (slot >= SLOT_OUTPUT_START && slot <= SLOT_OUTPUT_END) {
                return false;
            }
            if (slot >= SLOT_UPGRADE_START && slot <= SLOT_UPGRADE_END) {
                return stack.m_41720_() instanceof UpgradeItem;
            }
            return false;
        }
    };

    /**
     * Exposed on the bottom face: view slot i maps to inventory slot 5 + i (0 to 5, 8 to 13),
     * inserts hand the stack back untouched, and extracts pass straight through.
     */
    private final IItemHandler outputOnlyHandler = new IItemHandler() {
        @Override public int getSlots() { return 9; }
        @NotNull @Override public ItemStack getStackInSlot(int slot) { return inventory.getStackInSlot(SLOT_OUTPUT_START + slot); }
        @NotNull @Override public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean sim) { return stack; }
        @NotNull @Override public ItemStack extractItem(int slot, int amount, boolean sim) { return inventory.extractItem(SLOT_OUTPUT_START + slot, amount, sim); }
        @Override public int getSlotLimit(int slot) { return inventory.getSlotLimit(SLOT_OUTPUT_START + slot); }
        @Override public boolean isItemValid(int slot, @NotNull ItemStack stack) { return false; }
    };

    /**
     * Exposed on the other five faces: the five view slots map through INPUT_SLOTS, validation
     * reuses the inventory's isItemValid, and extraction always yields the empty stack.
     */
    private final IItemHandler inputOnlyHandler = new IItemHandler() {
        private static final int[] INPUT_SLOTS = {
                SLOT_BAIT_1, SLOT_BAIT_2, SLOT_BAIT_3, SLOT_BONE_MEAL, SLOT_ROD
        };
        @Override public int getSlots() { return INPUT_SLOTS.length; }
        @NotNull @Override public ItemStack getStackInSlot(int slot) { return inventory.getStackInSlot(INPUT_SLOTS[slot]); }
        @NotNull @Override public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean sim) { return inventory.insertItem(INPUT_SLOTS[slot], stack, sim); }
        @NotNull @Override public ItemStack extractItem(int slot, int amount, boolean sim) { return ItemStack.f_41583_; }
        @Override public int getSlotLimit(int slot) { return inventory.getSlotLimit(INPUT_SLOTS[slot]); }
        @Override public boolean isItemValid(int slot, @NotNull ItemStack stack) { return inventory.isItemValid(INPUT_SLOTS[slot], stack); }
    };

    private final LazyOptional<IItemHandler> lazyHandler = LazyOptional.of(() -> inventory);
    private final LazyOptional<IItemHandler> lazyOutputHandler = LazyOptional.of(() -> outputOnlyHandler);
    private final LazyOptional<IItemHandler> lazyInputHandler = LazyOptional.of(() -> inputOnlyHandler);

    /**
     * Index 2 is read-only: it reports 1 when a multi_slot upgrade is installed, and the setter
     * ignores it.
     */
    private final ContainerData data = new ContainerData() {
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

    public FishCollectorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FISH_COLLECTOR_BE.get(), pos, state);
    }

    /**
     * Order matters: export and tool saving run before the work check, so they act even while the
     * machine is idle, and maxProgress is refreshed every tick so that swapping a speed upgrade
     * takes effect immediately.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, FishCollectorBlockEntity be) {
        // Returns at once when level.f_46443_ is set, so the rest only runs when that flag is
        // clear.
        if (level.f_46443_) return;

        if (be.hasUpgrade(UpgradeType.AUTO_EXPORT)) {
            be.autoExport(level, pos);
        }

        if (be.hasUpgrade(UpgradeType.SAVE_TOOL)) {
            be.trySaveTool();
        }

        int cycleTicks = be.getCycleTicks();
        be.maxProgress = cycleTicks;

        // Any failed precondition drops partial progress to zero, so removing bait mid-cycle
        // restarts the whole cycle.
        if (!be.canWork()) {
            if (be.progress > 0) be.progress = 0;
            // The WORKING property is written only when it differs from the wanted value, avoiding
            // a block update every tick.
            if (state.m_61143_(FishCollectorBlock.WORKING)) {
                level.m_7731_(pos, state.m_61124_(FishCollectorBlock.WORKING, false), 3);
            }
            return;
        }

        if (!state.m_61143_(FishCollectorBlock.WORKING)) {
            level.m_7731_(pos, state.m_61124_(FishCollectorBlock.WORKING, true), 3);
        }

        be.progress++;
        // With cycleTicks of 100, the hundredth consecutive working tick fishes and resets
        // progress to 0.
        if (be.progress >= cycleTicks) {
            be.progress = 0;
            be.doFishing(level, pos);
        }

        // Reached only on the working path, since the idle branch returns earlier.
        m_155232_(level, pos, state);
    }

    /**
     * Requirements scale with the active bait count: with a bone meal cost of 2 and three active
     * baits, the bone meal stack's m_41613_ must be at least 6.
     */
    private boolean canWork() {
        if (getActiveBaitCount() == 0) return false;

        ItemStack boneMeal = inventory.getStackInSlot(SLOT_BONE_MEAL);
        int boneMealNeeded = getBoneMealCost() * getActiveBaitCount();
        if (boneMeal.m_41619_() || boneMeal.m_41613_() < boneMealNeeded) return false;

        ItemStack rod = inventory.getStackInSlot(SLOT_ROD);
        if (rod.m_41619_() || !(rod.m_41720_() instanceof FishingRodItem)) return false;

        // Rods whose m_41776_ is 0 or less skip the durability test; otherwise m_41776_ minus
        // m_41773_ must cover the durability cost times the bait count, e.g. 64 − 58 = 6 passes
        // for cost 2 and three baits.
        if (rod.m_41776_() > 0 && (rod.m_41776_() - rod.m_41773_()) < getDurabilityCost() * getActiveBaitCount()) return false;

        // Only a fully empty output slot counts as space; a partially filled matching stack does
        // not.
        if (!hasOutputSpace()) return false;

        return true;
    }

    /**
     * Slot 1 always counts; slots 2 and 3 count only when a multi_slot upgrade is installed, so
     * the result is between 0 and 3.
     */
    private int getActiveBaitCount() {
        int count = 0;
        if (!inventory.getStackInSlot(SLOT_BAIT_1).m_41619_()) count++;
        if (hasUpgrade(UpgradeType.multi_slot)) {
            if (!inventory.getStackInSlot(SLOT_BAIT_2).m_41619_()) count++;
            if (!inventory.getStackInSlot(SLOT_BAIT_3).m_41619_()) count++;
        }
        return Math.max(count, 0);
    }

    private void doFishing(Level level, BlockPos pos) {
        // The bait count is taken before any bait is consumed, so a bait stack used up this cycle
        // still counts toward costs and rolls.
        int activeBaits = getActiveBaitCount();

        inventory.getStackInSlot(SLOT_BONE_MEAL).m_41774_(getBoneMealCost() * activeBaits);

        if (!inventory.getStackInSlot(SLOT_BAIT_1).m_41619_()) inventory.getStackInSlot(SLOT_BAIT_1).m_41774_(1);
        if (hasUpgrade(UpgradeType.multi_slot)) {
            if (!inventory.getStackInSlot(SLOT_BAIT_2).m_41619_()) inventory.getStackInSlot(SLOT_BAIT_2).m_41774_(1);
            if (!inventory.getStackInSlot(SLOT_BAIT_3).m_41619_()) inventory.getStackInSlot(SLOT_BAIT_3).m_41774_(1);
        }

        ItemStack rod = inventory.getStackInSlot(SLOT_ROD);
        // Continuing the canWork example, damage 58 plus 6 gives 64, which reaches m_41776_ and
        // clears the rod slot instead of setting damage; canWork keeps newDamage from going past
        // m_41776_.
        if (!rod.m_41619_() && rod.m_41776_() > 0) {
            int newDamage = rod.m_41773_() + (getDurabilityCost() * activeBaits);
            if (newDamage >= rod.m_41776_()) {
                inventory.setStackInSlot(SLOT_ROD, ItemStack.f_41583_);
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_5594_(null, this.f_58858_, SoundEvents.f_12018_, SoundSource.BLOCKS, 1.0F, 1.0F);
                }
            } else {
                rod.m_41721_(newDamage);
            }
        }

        // Three baits with a YIELD upgrade give 9 rolls; one bait without it gives 2.
        int rollsPerBait = hasUpgrade(UpgradeType.YIELD) ? 3 : 2;
        int rolls = rollsPerBait * activeBaits;

        if (level instanceof ServerLevel serverLevel) {
            for (int i = 0; i < rolls; i++) {
                // Each roll keeps only the first stack its table returns, and rolls that yield
                // nothing add no output.
                ItemStack loot = rollFishingLoot(serverLevel);
                if (!loot.m_41619_()) {
                    insertOutput(loot);
                }
            }
        }

        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_5594_(null, this.f_58858_, SoundEvents.f_11939_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    /**
     * Picks a fish, junk or treasure table by weight, then rolls that table with the rod as the
     * tool.
     */
    private ItemStack rollFishingLoot(ServerLevel level) {
        float fishChance;
        float junkChance;
        float treasureChance;

        // A TREASURE_HUNTER upgrade zeroes the fish weight; in both branches the highest installed
        // luck tier wins because tiers are tested from III down to I.
        if (hasUpgrade(UpgradeType.TREASURE_HUNTER)) {
            fishChance = 0.0F;
            if (hasUpgrade(UpgradeType.LUCK_III)) {
                junkChance = BriroLinConfig.FISH_TH_LUCK3_JUNK.get();
                treasureChance = BriroLinConfig.FISH_TH_LUCK3_TREASURE.get();
            } else if (hasUpgrade(UpgradeType.LUCK_II)) {
                junkChance = BriroLinConfig.FISH_TH_LUCK2_JUNK.get();
                treasureChance = BriroLinConfig.FISH_TH_LUCK2_TREASURE.get();
            } else if (hasUpgrade(UpgradeType.LUCK_I)) {
                junkChance = BriroLinConfig.FISH_TH_LUCK1_JUNK.get();
                treasureChance = BriroLinConfig.FISH_TH_LUCK1_TREASURE.get();
            } else {
                junkChance = BriroLinConfig.FISH_TH_JUNK_CHANCE.get();
                treasureChance = BriroLinConfig.FISH_TH_TREASURE_CHANCE.get();
            }
        } else {
            junkChance = BriroLinConfig.FISH_BASE_JUNK_CHANCE.get();
            if (hasUpgrade(UpgradeType.LUCK_III)) {
                treasureChance = BriroLinConfig.FISH_LUCK3_TREASURE_CHANCE.get();
            } else if (hasUpgrade(UpgradeType.LUCK_II)) {
                treasureChance = BriroLinConfig.FISH_LUCK2_TREASURE_CHANCE.get();
            } else if (hasUpgrade(UpgradeType.LUCK_I)) {
                treasureChance = BriroLinConfig.FISH_LUCK1_TREASURE_CHANCE.get();
            } else {
                treasureChance = BriroLinConfig.FISH_BASE_TREASURE_CHANCE.get();
            }
            fishChance = BriroLinConfig.FISH_BASE_FISH_CHANCE.get();
        }

        float total = fishChance + junkChance + treasureChance;
        // The scaled roll is compared against cumulative bounds: with weights 6, 3 and 1 (total
        // 10), a roll of 7 is not below 6 but is below 9, so junk is chosen. If all weights are 0,
        // roll is 0 and neither bound is met, so treasure is chosen.
        float roll = random.m_188501_() * total;

        ResourceLocation lootTableId;
        if (roll < fishChance) {
            lootTableId = new ResourceLocation("minecraft", "gameplay/fishing/fish");
        } else if (roll < fishChance + junkChance) {
            lootTableId = new ResourceLocation("minecraft", "gameplay/fishing/junk");
        } else {
            lootTableId = new ResourceLocation("minecraft", "gameplay/fishing/treasure");
        }

        // With Aquaculture installed, half of the fish rolls use its fish table instead
        if (lootTableId.equals(new ResourceLocation("minecraft", "gameplay/fishing/fish"))
                && ModList.get().isLoaded("aquaculture")) {
            // Only the namespace changes; the table path stays the same.
            if (random.m_188499_()) {
                lootTableId = new ResourceLocation("aquaculture", "gameplay/fishing/fish");
            }
        }

        LootTable lootTable = level.m_7654_().m_278653_().m_278676_(lootTableId);

        ItemStack rod = inventory.getStackInSlot(SLOT_ROD);
        // The rod slot can already be empty here, because doFishing clears a broken rod before
        // rolling, so a fresh Items.f_42523_ stack stands in as the tool parameter.
        ItemStack toolForLoot = rod.m_41619_() ? new ItemStack(Items.f_42523_) : rod;

        LootParams params = new LootParams.Builder(level)
                .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_))
                .m_287286_(LootContextParams.f_81463_, toolForLoot)
                .m_287235_(LootContextParamSets.f_81414_);

        List<ItemStack> items = lootTable.m_287195_(params);
        if (!items.isEmpty()) {
            return items.get(0);
        }

        return ItemStack.f_41583_;
    }

    /**
     * Puts the stack into the first empty output slot, or merges it into matching stacks that are
     * not full. Whatever no output slot takes is dropped as an item at the machine.
     */
    private void insertOutput(ItemStack stack) {
        // Slots are scanned in order, and an empty slot found before any matching stack takes the
        // whole remaining stack. With space 2 and a stack m_41613_ of 5, toAdd is 2 and the
        // remaining 3 go on to later slots.
        for (int i = SLOT_OUTPUT_START; i <= SLOT_OUTPUT_END; i++) {
            ItemStack existing = inventory.getStackInSlot(i);
            if (existing.m_41619_()) {
                inventory.setStackInSlot(i, stack.m_41777_());
                return;
            }
            if (ItemStack.m_150942_(existing, stack) && existing.m_41613_() < existing.m_41741_()) {
                int space = existing.m_41741_() - existing.m_41613_();
                int toAdd = Math.min(space, stack.m_41613_());
                existing.m_41769_(toAdd);
                stack.m_41774_(toAdd);
                if (stack.m_41619_()) return;
            }
        }
        // Reached only when the scan ends with items left over; they are dropped at the block's
        // corner coordinates taken from f_58858_.
        Containers.dropItemStack(this.f_58857_, this.f_58858_.getX(), this.f_58858_.getY(), this.f_58858_.getZ(), stack);
    }

    private boolean hasOutputSpace() {
        for (int i = SLOT_OUTPUT_START; i <= SLOT_OUTPUT_END; i++) {
            if (inventory.getStackInSlot(i).m_41619_()) return true;
        }
        return false;
    }

    /**
     * Linear scan of slots 14–18; duplicate upgrades have no extra effect, since only presence is
     * tested.
     */
    public boolean hasUpgrade(UpgradeType type) {
        for (int i = SLOT_UPGRADE_START; i <= SLOT_UPGRADE_END; i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (!stack.m_41619_() && stack.m_41720_() instanceof UpgradeItem ui) {
                if (ui.getUpgradeType() == type) return true;
            }
        }
        return false;
    }

    /**
     * Each tier getter tests the highest tier first, so with SPEED_I and SPEED_III both installed
     * the T3 value applies. The same pattern holds for bone meal and durability costs.
     */
    private int getCycleTicks() {
        if (hasUpgrade(UpgradeType.SPEED_III)) return BriroLinConfig.SPEED_CYCLE_TICKS_T3.get();
        if (hasUpgrade(UpgradeType.SPEED_II)) return BriroLinConfig.SPEED_CYCLE_TICKS_T2.get();
        if (hasUpgrade(UpgradeType.SPEED_I)) return BriroLinConfig.SPEED_CYCLE_TICKS_T1.get();
        return BriroLinConfig.BASE_CYCLE_TICKS.get();
    }

    private int getBoneMealCost() {
        if (hasUpgrade(UpgradeType.EFFICIENCY_III)) return BriroLinConfig.EFFICIENCY_BONE_MEAL_T3.get();
        if (hasUpgrade(UpgradeType.EFFICIENCY_II)) return BriroLinConfig.EFFICIENCY_BONE_MEAL_T2.get();
        if (hasUpgrade(UpgradeType.EFFICIENCY_I)) return BriroLinConfig.EFFICIENCY_BONE_MEAL_T1.get();
        return BriroLinConfig.BONE_MEAL_PER_SAPLING.get();
    }

    private int getDurabilityCost() {
        if (hasUpgrade(UpgradeType.DURABILITY_III)) return BriroLinConfig.DURABILITY_COST_T3.get();
        if (hasUpgrade(UpgradeType.DURABILITY_II)) return BriroLinConfig.DURABILITY_COST_T2.get();
        if (hasUpgrade(UpgradeType.DURABILITY_I)) return BriroLinConfig.DURABILITY_COST_T1.get();
        return BriroLinConfig.BASE_DURABILITY_COST.get();
    }

    /**
     * Unlike canWork, this uses at least one bait, so the warning still shows while no bait is
     * loaded. An empty bone meal slot gives no warning.
     */
    public boolean hasBoneMealWarning() {
        ItemStack bm = inventory.getStackInSlot(SLOT_BONE_MEAL);
        if (bm.m_41619_()) return false;
        int needed = getBoneMealCost() * Math.max(getActiveBaitCount(), 1);
        return bm.m_41613_() < needed;
    }

    /**
     * Rods whose m_41776_ is 0 or less never warn, matching the durability skip in canWork.
     */
    public boolean hasToolWarning() {
        ItemStack rod = inventory.getStackInSlot(SLOT_ROD);
        if (rod.m_41619_()) return false;
        if (rod.m_41776_() <= 0) return false;
        int remaining = rod.m_41776_() - rod.m_41773_();
        return remaining < getDurabilityCost() * Math.max(getActiveBaitCount(), 1);
    }

    // Moves a nearly broken rod into the first free output slot so it is not destroyed
    private void trySaveTool() {
        // The threshold of 10 is fixed rather than read from config; a rod is moved when m_41776_
        // minus m_41773_ falls below it, e.g. 64 − 55 = 9.
        ItemStack rod = inventory.getStackInSlot(SLOT_ROD);
        if (rod.m_41619_() || rod.m_41776_() <= 0) return;
        int remaining = rod.m_41776_() - rod.m_41773_();
        if (remaining >= 10) return;
        // If every output slot is occupied, the rod stays and can still break in doFishing.
        for (int i = SLOT_OUTPUT_START; i <= SLOT_OUTPUT_END; i++) {
            if (inventory.getStackInSlot(i).m_41619_()) {
                inventory.setStackInSlot(i, rod.m_41777_());
                inventory.setStackInSlot(SLOT_ROD, ItemStack.f_41583_);
                return;
            }
        }
    }

    private void autoExport(Level level, BlockPos pos) {
        // Chests and barrels on all six sides are served; the block below is then checked
        // separately so a hopper there also receives output.
        for (Direction dir : Direction.values()) {
            BlockEntity neighbor = level.m_7702_(pos.m_121945_(dir));
            if (neighbor instanceof ChestBlockEntity || neighbor instanceof BarrelBlockEntity) {
                pushOutputTo(neighbor, dir);
            }
        }
        BlockEntity below = level.m_7702_(pos.m_7495_());
        if (below instanceof HopperBlockEntity) {
            pushOutputTo(below, Direction.DOWN);
        }
    }

    private void pushOutputTo(BlockEntity target, Direction dir) {
        // The neighbour's handler is requested for side dir.m_122424_(). Nothing happens when the
        // neighbour exposes no item handler.
        target.getCapability(ForgeCapabilities.ITEM_HANDLER, dir.m_122424_()).ifPresent(handler -> {
            for (int i = SLOT_OUTPUT_START; i <= SLOT_OUTPUT_END; i++) {
                ItemStack stack = inventory.getStackInSlot(i);
                if (stack.m_41619_()) continue;
                // Target slots are tried in order, and the first one that accepts any amount ends
                // the search for this output slot. For example, 20 items with a target slot taking
                // 5 leave 15 behind, and the rest wait for a later tick.
                for (int j = 0; j < handler.getSlots(); j++) {
                    ItemStack remaining = handler.insertItem(j, stack.m_41777_(), false);
                    if (remaining.m_41613_() < stack.m_41613_()) {
                        inventory.setStackInSlot(i, remaining);
                        break;
                    }
                }
            }
        });
    }

    public ItemStackHandler getInventory() { return inventory; }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.brirolin.fish_collector");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        // The menu receives this entity and the shared data, so progress and the multi_slot flag
        // reach the client screen through it.
        return new FishCollectorMenu(id, inv, this, data);
    }

    // No side: full inventory; bottom: output only; other sides: input only
    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Only the item handler capability is remapped; any other capability falls through to the
        // superclass.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            if (side == null) return lazyHandler.cast();
            if (side == Direction.DOWN) return lazyOutputHandler.cast();
            return lazyInputHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // Progress is saved so a reload resumes mid-cycle, while maxProgress is recomputed on the
        // next tick anyway.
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

    public void drops() {
        // All 19 slots, upgrades included, are copied into a temporary container so that
        // Containers.m_19002_ can drop them at this position.
        SimpleContainer container = new SimpleContainer(inventory.getSlots());
        for (int i = 0; i < inventory.getSlots(); i++) {
            container.m_6836_(i, inventory.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.f_58858_, container);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyHandler.invalidate();
        lazyOutputHandler.invalidate();
        lazyInputHandler.invalidate();
    }
}
