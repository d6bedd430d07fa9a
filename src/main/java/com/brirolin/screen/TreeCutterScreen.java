/*
 * Draws the tree cutter's container screen. The panel texture, warning icons and locked-slot
 * covers come from m_7286_, and matching tooltips come from m_88315_. m_280003_ adds the inventory
 * label, progress percentage and a "Tree"/"Cutter" title. Icons and tooltips are decided from the
 * same per-frame reads: the stack at menu index 4, the block entity's tool and bone meal warnings,
 * and hasMultiSlot(). A tooltip therefore appears only over a region drawn as an icon or cover.
 */
package com.brirolin.screen;

import com.brirolin.menu.TreeCutterMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class TreeCutterScreen extends AbstractContainerScreen<TreeCutterMenu> {

    private static final ResourceLocation WARNING_ICON = new ResourceLocation("brirolin", "textures/gui/warning_icon.png");
    private static final ResourceLocation RED_WARNING_ICON = new ResourceLocation("brirolin", "textures/gui/red_warning_icon.png");
    private static final ResourceLocation TEXTURE = new ResourceLocation("brirolin", "textures/gui/tree_cutter_gui.png");

    /**
     * Dark green is used for "Tree", brown for "Cutter", and a dark green shadow under both.
     */
    private static final int COLOR_DARK_GREEN = 0x1A7A1A;
    private static final int COLOR_BROWN = 0x8B5A2B;
    private static final int COLOR_SHADOW = 0x0A3A0A;

    public TreeCutterScreen(TreeCutterMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // The 176x198 panel size drives the centering in m_7286_. The 8, 103 position is where
        // m_280003_ draws the f_169604_ label.
        this.f_97726_ = 176;
        this.f_97727_ = 198;

        this.f_97730_ = 8;
        this.f_97731_ = 103;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Centering the panel: a 400-wide area gives x = (400 - 176) / 2 = 112. All icon, cover
        // and slot offsets are relative to this corner.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);

        // The yellow icon is shown only for a non-empty stack at index 4 passing m_41793_, and
        // only while no tool warning is active. This keeps it from overlapping the red icon drawn
        // at the same place.
        ItemStack axeInSlot = this.f_97732_.m_38853_(4).m_7993_();
        if (!axeInSlot.m_41619_() && axeInSlot.m_41793_() && !f_97732_.getBlockEntity().hasToolWarning()) {
            renderWarningIcon(guiGraphics, x + 13, y + 58, WARNING_ICON);
        }

        // A reported tool shortfall replaces the yellow icon with the red one at 13, 58.
        if (f_97732_.getBlockEntity().hasToolWarning()) {
            renderWarningIcon(guiGraphics, x + 13, y + 58, RED_WARNING_ICON);
        }

        // The bone meal shortfall icon is at 13, 37. It can show together with either tool icon.
        if (f_97732_.getBlockEntity().hasBoneMealWarning()) {
            renderWarningIcon(guiGraphics, x + 13, y + 37, RED_WARNING_ICON);
        }

        // Without the multi slot, both slot boxes get a translucent black cover (alpha 0xAA) with
        // a red "X" drawn after it so the mark stays on top.
        if (!f_97732_.hasMultiSlot()) {
            // Slot 1 cover + lock
            guiGraphics.m_280509_(x + 13, y + 13, x + 13 + 16, y + 13 + 16, 0xAA000000);
            guiGraphics.m_280056_(f_96547_, "X", x + 19, y + 17, 0xFF5555, false);
            // Slot 2 cover + lock
            guiGraphics.m_280509_(x + 61, y + 13, x + 61 + 16, y + 13 + 16, 0xAA000000);
            guiGraphics.m_280056_(f_96547_, "X", x + 67, y + 17, 0xFF5555, false);
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // Custom tooltips come last so they render above the screen's own content.
        m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        m_280072_(guiGraphics, mouseX, mouseY);

        ItemStack axeCheck = this.f_97732_.m_38853_(4).m_7993_();
        // This repeats the yellow icon's condition, so its tooltip appears only where that icon is
        // drawn. The hover box at 13, 58 is relative to the panel corner.
        if (!axeCheck.m_41619_() && axeCheck.m_41793_() && !f_97732_.getBlockEntity().hasToolWarning()) {
            if (m_6774_(13, 58, 16, 16, mouseX, mouseY)) {
                List<Component> tip = new ArrayList<>();
                tip.add(axeCheck.m_41786_().m_6881_().m_130940_(ChatFormatting.WHITE));
                tip.add(Component.m_237113_("Tool enchantments don't work here!").m_130940_(ChatFormatting.YELLOW));
                tip.add(Component.m_237113_("Use upgrades instead.").m_130940_(ChatFormatting.GRAY));
                guiGraphics.m_280666_(this.f_96547_, tip, mouseX, mouseY);
            }
        }

        // This excludes the branch above through hasToolWarning(), so only one tool tooltip can
        // show for the shared 13, 58 box.
        if (f_97732_.getBlockEntity().hasToolWarning()) {
            if (m_6774_(13, 58, 16, 16, mouseX, mouseY)) {
                List<Component> tip = new ArrayList<>();
                tip.add(Component.m_237113_("Not enough durability to complete a cycle!").m_130940_(ChatFormatting.RED));
                guiGraphics.m_280666_(this.f_96547_, tip, mouseX, mouseY);
            }
        }

        if (f_97732_.getBlockEntity().hasBoneMealWarning()) {
            if (m_6774_(13, 37, 16, 16, mouseX, mouseY)) {
                List<Component> tip = new ArrayList<>();
                tip.add(Component.m_237113_("Not enough bone meal to complete a cycle!").m_130940_(ChatFormatting.RED));
                guiGraphics.m_280666_(this.f_96547_, tip, mouseX, mouseY);
            }
        }

        if (!f_97732_.hasMultiSlot()) {
            // These two hover regions match the boxes covered in m_7286_. Either gives the same
            // tooltip.
            if (m_6774_(13, 13, 16, 16, mouseX, mouseY) || m_6774_(61, 13, 16, 16, mouseX, mouseY)) {
                guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("tooltip.brirolin.requires_multi_slot"), mouseX, mouseY);
            }
        }
    }

    /**
     * The text is drawn at the origin after the move to (x, y) and the scaling. The shadow, offset
     * by one scaled unit, is drawn first so the colored text covers it. The last call undoes the
     * transform for later drawing.
     */
    private void drawScaledTextWithShadow(GuiGraphics guiGraphics, String text, float x, float y, int color, int shadowColor, float scale) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(scale, scale, 1.0f);

        guiGraphics.m_280056_(f_96547_, text, 1, 1, shadowColor, false);
        guiGraphics.m_280056_(f_96547_, text, 0, 0, color, false);

        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.m_280614_(f_96547_, this.f_169604_, f_97730_, f_97731_, 0x404040, false);

        int progress = f_97732_.getProgress();
        int maxProgress = f_97732_.getMaxProgress();

        // Both checks keep the label hidden until there is real progress. They also keep a zero
        // maximum out of the division.
        if (maxProgress > 0 && progress > 0) {
            // The value is truncated, not rounded: 45 of 60 gives 0.75 * 100 = "75%", and 59 of 60
            // gives "98%".
            int pct = (int)((float)progress / maxProgress * 100f);
            guiGraphics.m_280056_(f_96547_, pct + "%", 78, 59, 0x555555, false);
        }

        float scale = 1.1f;
        String line1 = "Tree";
        String line2 = "Cutter";

        // Measured widths are scaled to match the enlarged drawing, so the centering below uses
        // on-screen size.
        float line1W = f_96547_.m_92895_(line1) * scale;
        float line2W = f_96547_.m_92895_(line2) * scale;
        // The title is centered within a 54-pixel band starting at 112. For example, a scaled
        // width of 30 gives 112 + (54 - 30) / 2 = 124.
        float line1X = 112 + (54 - line1W) / 2f;
        float line2X = 112 + (54 - line2W) / 2f;

        drawScaledTextWithShadow(guiGraphics, line1, line1X, 74, COLOR_DARK_GREEN, COLOR_SHADOW, scale);
        drawScaledTextWithShadow(guiGraphics, line2, line2X, 86, COLOR_BROWN, COLOR_SHADOW, scale);
    }

    private void renderWarningIcon(GuiGraphics guiGraphics, int x, int y, ResourceLocation texture) {
        // The full 16x16 texture is drawn at 16x16 with no stretching.
        guiGraphics.m_280163_(texture, x, y, 0.0F, 0.0F, 16, 16, 16, 16);
    }
}
