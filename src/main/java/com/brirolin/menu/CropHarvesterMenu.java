/*
 * Builds the crop harvester's container. It lays out nineteen machine slots over the block
 * entity's item handler, then the player's 27 main-inventory slots and 9 hotbar slots, and shares
 * three synced integers through data. Each machine slot has its own acceptance rule, and the
 * upgrade row allows only one upgrade per type and per tier family. m_7648_ moves a clicked stack
 * between the machine and the player according to the kind of item. The order of the m_38897_
 * calls fixes every menu index, and the literal ranges in m_7648_ depend on that order.
 */
package com.brirolin.menu;

import com.brirolin.blockentity.CropHarvesterBlockEntity;
import com.brirolin.init.ModBlocks;
import com.brirolin.init.ModMenuTypes;
import com.brirolin.upgrade.UpgradeItem;
import com.brirolin.upgrade.UpgradeType;
import com.brirolin.util.CropRegistry;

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
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class CropHarvesterMenu extends AbstractContainerMenu {
   private final CropHarvesterBlockEntity blockEntity;
   private final ContainerData data;
   /**
    * Menu index layout: 0-18 are machine slots, 19-45 are the player's main inventory and 46-54
    * are the hotbar, with each END value exclusive.
    */
   private static final int MACHINE_SLOTS = 19;
   private static final int PLAYER_INV_START = 19;
   private static final int PLAYER_INV_END = 46;
   private static final int PLAYER_HOT_START = 46;
   private static final int PLAYER_HOT_END = 55;
   /**
    * Tier families that sameCategory compares, so two upgrades from the same set cannot sit in the
    * upgrade row together.
    */
   private static final Set<UpgradeType> SPEED_CATEGORY = EnumSet.of(UpgradeType.SPEED_I, UpgradeType.SPEED_II, UpgradeType.SPEED_III);
   private static final Set<UpgradeType> EFFICIENCY_CATEGORY = EnumSet.of(UpgradeType.EFFICIENCY_I, UpgradeType.EFFICIENCY_II, UpgradeType.EFFICIENCY_III);
   private static final Set<UpgradeType> DURABILITY_CATEGORY = EnumSet.of(UpgradeType.DURABILITY_I, UpgradeType.DURABILITY_II, UpgradeType.DURABILITY_III);

   /**
    * Client-side constructor: it resolves the block entity from a value read out of buf and pairs
    * it with a new three-value SimpleContainerData whose values start at zero; the cast assumes
    * the looked-up block entity is a CropHarvesterBlockEntity.
    */
   public CropHarvesterMenu(int containerId, Inventory inv, FriendlyByteBuf buf) {
      this(containerId, inv, (CropHarvesterBlockEntity)inv.f_35978_.m_9236_().m_7702_(buf.m_130135_()), new SimpleContainerData(3));
   }

   public CropHarvesterMenu(int containerId, Inventory inv, CropHarvesterBlockEntity be, ContainerData data) {
      super(ModMenuTypes.CROP_HARVESTER_MENU.get(), containerId);
      this.blockEntity = be;
      this.data = data;
      // data must supply index 0 for getProgress, index 1 for getMaxProgress and index 2 for
      // hasMultiSlot.
      this.m_38886_(data, 3);
      this.m_38884_(data);
      IItemHandler handler = be.getInventory();
      // The input slots are added as handler slots 1, 0, 2 so that menu indices 0-2 run left to
      // right at x 13, 37, 61; the two outer slots accept crops only while the block entity
      // reports the multi_slot upgrade.
      this.m_38897_(new SlotItemHandler(handler, 1, 13, 13) {
         public boolean m_5857_(@NotNull ItemStack stack) {
            return be.hasUpgrade(UpgradeType.multi_slot) && CropRegistry.isValidCrop(stack);
         }
      });
      this.m_38897_(new SlotItemHandler(handler, 0, 37, 13) {
         public boolean m_5857_(@NotNull ItemStack stack) {
            return CropRegistry.isValidCrop(stack);
         }
      });
      this.m_38897_(new SlotItemHandler(handler, 2, 61, 13) {
         public boolean m_5857_(@NotNull ItemStack stack) {
            return be.hasUpgrade(UpgradeType.multi_slot) && CropRegistry.isValidCrop(stack);
         }
      });
      // Accepts exactly one item kind, the same one that m_7648_ sends to menu index 3.
      this.m_38897_(new SlotItemHandler(handler, 3, 37, 37) {
         public boolean m_5857_(@NotNull ItemStack stack) {
            return stack.m_41720_() == Items.f_42499_;
         }
      });
      // Tool slot: accepts any HoeItem, or any item carrying a tag whose id string equals
      // forge:tools/scythes.
      this.m_38897_(new SlotItemHandler(handler, 4, 37, 58) {
         public boolean m_5857_(@NotNull ItemStack stack) {
            return stack.m_41720_() instanceof HoeItem || stack.m_204131_().anyMatch(tag -> tag.f_203868_().toString().equals("forge:tools/scythes"));
         }
      });

      // Output grid of handler slots 5-13, spaced 18 apart from (112, 17); for example row 2, col
      // 1 is slot 5 + 6 + 1 = 12 at (130, 53). Its rule refuses every stack, so this menu never
      // places items here.
      for(int row = 0; row < 3; ++row) {
         for(int col = 0; col < 3; ++col) {
            final int slotIndex = 5 + row * 3 + col;
            this.m_38897_(new SlotItemHandler(handler, slotIndex, 112 + col * 18, 17 + row * 18) {
               public boolean m_5857_(@NotNull ItemStack stack) {
                  return false;
               }
            });
         }
      }

      // Upgrade row of handler slots 14-18 at y 81, with x = 14 + 18 * i, so i = 4 lands at x 86.
      for(int i = 0; i < 5; ++i) {
         int slotIndex = 14 + i;
         this.m_38897_(new SlotItemHandler(handler, slotIndex, 14 + i * 18, 81) {
            public boolean m_5857_(@NotNull ItemStack stack) {
               if (!(stack.m_41720_() instanceof UpgradeItem upgradeItem)) {
                  return false;
               } else {
                  UpgradeType newType = upgradeItem.getUpgradeType();
                  // Leaf collector, apple harvester, every luck tier and treasure hunter are
                  // refused outright; any other upgrade is checked against the rest of the row.
                  if (newType != UpgradeType.LEAF_COLLECTOR && newType != UpgradeType.APPLE_HARVESTER) {
                     if (newType == UpgradeType.LUCK_I || newType == UpgradeType.LUCK_II || newType == UpgradeType.LUCK_III) {
                        return false;
                     } else if (newType == UpgradeType.TREASURE_HUNTER) {
                        return false;
                     } else {
                        // The slot's own handler index is skipped so its current content is not
                        // compared with the incoming stack; for example SPEED_II is refused in
                        // slot 16 while slot 14 holds SPEED_I, because sameCategory matches.
                        for(int j = CropHarvesterBlockEntity.SLOT_UPGRADE_START; j <= CropHarvesterBlockEntity.SLOT_UPGRADE_END; ++j) {
                           if (j != this.getSlotIndex()) {
                              ItemStack existing = be.getInventory().getStackInSlot(j);
                              if (!existing.m_41619_() && existing.m_41720_() instanceof UpgradeItem existingItem) {
                                 UpgradeType existingType = existingItem.getUpgradeType();
                                 if (existingType == newType) {
                                    return false;
                                 }

                                 if (sameCategory(existingType, newType)) {
                                    return false;
                                 }
                              }
                           }
                        }

                        return true;
                     }
                  } else {
                     return false;
                  }
               }
            }

            // The multi_slot upgrade can't be taken out while the extra input slots hold items
            public boolean m_8010_(@NotNull Player player) {
               ItemStack current = this.m_7993_();
               if (current.m_41619_()) {
                  return true;
               } else if (current.m_41720_() instanceof UpgradeItem ui) {
                  if (ui.getUpgradeType() == UpgradeType.multi_slot) {
                     // Handler slots 1 and 2 are the outer input slots, at menu indices 0 and 2.
                     boolean slot2occupied = !be.getInventory().getStackInSlot(CropHarvesterBlockEntity.SLOT_CROP_2).m_41619_();
                     boolean slot3occupied = !be.getInventory().getStackInSlot(CropHarvesterBlockEntity.SLOT_CROP_3).m_41619_();
                     return !slot2occupied && !slot3occupied;
                  } else {
                     return true;
                  }
               } else {
                  return true;
               }
            }
         });
      }

      for(int row = 0; row < 3; ++row) {
         for(int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 120 + row * 18));
         }
      }

      for(int col = 0; col < 9; ++col) {
         this.m_38897_(new Slot(inv, col, 8 + col * 18, 178));
      }
   }

   /**
    * True only when both types are in the same speed, efficiency or durability set; luck tiers
    * never reach this check, because the upgrade slots reject them first.
    */
   private static boolean sameCategory(UpgradeType a, UpgradeType b) {
      if (SPEED_CATEGORY.contains(a) && SPEED_CATEGORY.contains(b)) {
         return true;
      }
      if (EFFICIENCY_CATEGORY.contains(a) && EFFICIENCY_CATEGORY.contains(b)) {
         return true;
      }
      return DURABILITY_CATEGORY.contains(a) && DURABILITY_CATEGORY.contains(b);
   }

   /**
    * Delegates to m_38889_ with a ContainerLevelAccess built from the block entity's m_58904_()
    * and m_58899_(), and compares against the registered CROP_HARVESTER block.
    */
   public boolean m_6875_(@NotNull Player player) {
      return m_38889_(ContainerLevelAccess.m_39289_(this.blockEntity.m_58904_(), this.blockEntity.m_58899_()), player, ModBlocks.CROP_HARVESTER.get());
   }

   @NotNull
   public ItemStack m_7648_(@NotNull Player player, int index) {
      // Machine slots (index below 19) push into player range 19-55 with the reverse flag set;
      // player slots go to the first machine group that matches the item kind, and any other item
      // returns empty without moving.
      Slot slot = this.f_38839_.get(index);
      if (!slot.m_6657_()) {
         return ItemStack.f_41583_;
      } else {
         ItemStack stack = slot.m_7993_();
         ItemStack original = stack.m_41777_();
         if (index < MACHINE_SLOTS) {
            if (!this.m_38903_(stack, PLAYER_INV_START, PLAYER_HOT_END, true)) {
               return ItemStack.f_41583_;
            }
         } else if (CropRegistry.isValidCrop(stack)) {
            if (!this.m_38903_(stack, 0, 3, false)) {
               return ItemStack.f_41583_;
            }
         } else if (stack.m_41720_() == Items.f_42499_) {
            if (!this.m_38903_(stack, 3, 4, false)) {
               return ItemStack.f_41583_;
            }
         } else if (this.f_38839_.get(4).m_5857_(stack)) {
            if (!this.m_38903_(stack, 4, 5, false)) {
               return ItemStack.f_41583_;
            }
         } else if (stack.m_41720_() instanceof UpgradeItem) {
            // Upgrades try menu indices 14-18, where each slot applies its duplicate and family
            // checks.
            if (!this.m_38903_(stack, 14, 19, false)) {
               return ItemStack.f_41583_;
            }
         } else {
            return ItemStack.f_41583_;
         }

         // stack is the slot's live stack, which m_38903_ shrinks in place; an emptied slot is set
         // to the empty stack, and otherwise m_6654_ records the change.
         if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
         } else {
            slot.m_6654_();
         }

         // An unchanged count means nothing moved, so empty is returned; otherwise m_142406_ runs
         // with the remainder and the pre-move copy is returned, for example 64 items of which 40
         // fit leaves 24 and returns the copy of 64.
         if (stack.m_41613_() == original.m_41613_()) {
            return ItemStack.f_41583_;
         } else {
            slot.m_142406_(player, stack);
            return original;
         }
      }
   }

   /**
    * Reads synced index 0; getMaxProgress reads index 1.
    */
   public int getProgress() {
      return this.data.m_6413_(0);
   }

   public int getMaxProgress() {
      return this.data.m_6413_(1);
   }

   /**
    * Only the value 1 at index 2 counts as true; 0 or any other number reads as false.
    */
   public boolean hasMultiSlot() {
      return this.data.m_6413_(2) == 1;
   }

   public CropHarvesterBlockEntity getBlockEntity() {
      return this.blockEntity;
   }
}
