/*
 * Represents one kind of collector upgrade as an unstackable item that carries a fixed UpgradeType
 * and describes it in its tooltip. The constructor sets the type once. The getter and the tooltip
 * method both read it, and the tooltip method appends one colored line chosen by that type.
 */
package com.brirolin.upgrade;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Upgrade Item for Lazy Blocks
 * 
 * Upgrades are crafted items used to enhance Lazy Collectors.
 * 20 different upgrade types with various effects.
 */
public class UpgradeItem extends Item {
    
    /**
     * Final and never null-checked; a null type would make the tooltip switch throw a
     * NullPointerException.
     */
    private final UpgradeType upgradeType;
    
    public UpgradeItem(UpgradeType type, Properties properties) {
        super(properties.m_41487_(1)); // Upgrades don't stack
        this.upgradeType = type;
    }
    
    public UpgradeType getUpgradeType() {
        return upgradeType;
    }
    
    /**
     * The keys are written out here rather than built from the type's getId, so they match only by
     * convention, e.g. SPEED_I has id "speed_1" and key "tooltip.brirolin.upgrade_speed_1"; a new
     * constant needs its own case here, since the switch has no default and would add no line.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Each upgrade shows its translated description, colored by tier
        switch (upgradeType) {
            case LEAF_COLLECTOR -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_leaf_collector").m_130940_(ChatFormatting.GREEN));
            case APPLE_HARVESTER -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_apple_harvester").m_130940_(ChatFormatting.RED));
            case SPEED_I -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_speed_1").m_130940_(ChatFormatting.WHITE));
            case SPEED_II -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_speed_2").m_130940_(ChatFormatting.AQUA));
            case SPEED_III -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_speed_3").m_130940_(ChatFormatting.DARK_PURPLE));
            case EFFICIENCY_I -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_efficiency_1").m_130940_(ChatFormatting.WHITE));
            case EFFICIENCY_II -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_efficiency_2").m_130940_(ChatFormatting.AQUA));
            case EFFICIENCY_III -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_efficiency_3").m_130940_(ChatFormatting.DARK_PURPLE));
            case DURABILITY_I -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_durability_1").m_130940_(ChatFormatting.WHITE));
            case DURABILITY_II -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_durability_2").m_130940_(ChatFormatting.AQUA));
            case DURABILITY_III -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_durability_3").m_130940_(ChatFormatting.DARK_PURPLE));
            // Single-level upgrades take their own colors instead, with gold and dark green each
            // used by more than one of them.
            case YIELD -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_yield").m_130940_(ChatFormatting.GOLD));
            case multi_slot -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_multi_slot").m_130940_(ChatFormatting.DARK_GREEN));
            case AUTO_EXPORT -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_auto_export").m_130940_(ChatFormatting.GOLD));
            case NON_TOXIC -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_non_toxic").m_130940_(ChatFormatting.DARK_GREEN));
            case SAVE_TOOL -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_save_tool").m_130940_(ChatFormatting.BLUE));
            case LUCK_I -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_luck_1").m_130940_(ChatFormatting.WHITE));
            case LUCK_II -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_luck_2").m_130940_(ChatFormatting.AQUA));
            case LUCK_III -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_luck_3").m_130940_(ChatFormatting.DARK_PURPLE));
            // Last of twenty cases, one for each UpgradeType constant, so every type adds exactly
            // one line.
            case TREASURE_HUNTER -> tooltip.add(Component.m_237115_("tooltip.brirolin.upgrade_treasure_hunter").m_130940_(ChatFormatting.GOLD));
        }
    }
}
