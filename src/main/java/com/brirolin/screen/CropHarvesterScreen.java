/*
 * Draws the crop harvester screen each frame: the background texture, warning icons on the bone
 * meal and hoe slots, dark overlays on the two side slots while no multi-slot upgrade is present,
 * tooltips for those areas, a progress percentage and a two-line scaled title. State comes from
 * the menu's synced values and the block entity's warning flags. Icon positions are fixed offsets
 * inside the 176×198 image, repeated in renderBg and render, so moving a slot means editing both.
 */
package com.brirolin.screen;

import com.brirolin.menu.CropHarvesterMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class CropHarvesterScreen extends AbstractContainerScreen<CropHarvesterMenu> {

    private static final ResourceLocation WARNING_ICON =
            new ResourceLocation("brirolin", "textures/gui/warning_icon.png");
    private static final ResourceLocation RED_WARNING_ICON =
            new ResourceLocation("brirolin", "textures/gui/red_warning_icon.png");
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("brirolin", "textures/gui/crop_harvester_gui.png");

    private static final int COLOR_GREEN  = 0x1A7A1A;
    private static final int COLOR_BROWN  = 0x8B5A2B;
    private static final int COLOR_SHADOW = 0x0A3A0A;

    public CropHarvesterScreen(CropHarvesterMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // The 198px height leaves room for the title area, and the inventory label is placed at y
        // 103 to match.
        this.imageWidth  = 176;
        this.imageHeight = 198;
        this.inventoryLabelX = 8;
        this.inventoryLabelY = 103;
    }

    @Override
    protected void init() { super.init(); }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Top-left corner of the image centred on screen. All drawing in renderBg is offset from
        // it.
        int x = (width  - imageWidth)  / 2;
        int y = (height - imageHeight) / 2;

        guiGraphics.blit(TEXTURE, x, y, 0, 0, imageWidth, imageHeight);

        ItemStack hoeInSlot = menu.getSlot(4).getItem();
        // The yellow icon appears only for an enchanted item with no tool warning. When the
        // warning is set, the red icon is drawn at the same spot instead.
        if (!hoeInSlot.isEmpty() && hoeInSlot.isEnchanted()
                && !menu.getBlockEntity().hasToolWarning()) {
            renderWarningIcon(guiGraphics, x + 13, y + 58, WARNING_ICON);
        }
        if (menu.getBlockEntity().hasToolWarning()) {
            renderWarningIcon(guiGraphics, x + 13, y + 58, RED_WARNING_ICON);
        }
        if (menu.getBlockEntity().hasBoneMealWarning()) {
            renderWarningIcon(guiGraphics, x + 13, y + 37, RED_WARNING_ICON);
        }
        // A translucent black fill (alpha 0xAA) and a red X cover the two side slot areas at 13
        // and 61.
        if (!menu.hasMultiSlot()) {
            guiGraphics.fill(x + 13, y + 13, x + 13 + 16, y + 13 + 16, 0xAA000000);
            guiGraphics.drawString(font, "X", x + 19, y + 17, 0xFF5555, false);
            guiGraphics.fill(x + 61, y + 13, x + 61 + 16, y + 13 + 16, 0xAA000000);
            guiGraphics.drawString(font, "X", x + 67, y + 17, 0xFF5555, false);
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // Custom tooltips are drawn after super.render and the vanilla item tooltip, so they
        // appear on top.
        renderBackground(guiGraphics);
        super.render(guiGraphics, mouseX, mouseY, delta);
        renderTooltip(guiGraphics, mouseX, mouseY);

        ItemStack hoeCheck = menu.getSlot(4).getItem();
        // isHovering takes coordinates relative to the image, matching the 16×16 icon areas drawn
        // in renderBg. The tool-warning check keeps this from overlapping the red tooltip below.
        if (!hoeCheck.isEmpty() && hoeCheck.isEnchanted()
                && !menu.getBlockEntity().hasToolWarning()
                && isHovering(13, 58, 16, 16, mouseX, mouseY)) {
            List<Component> tooltip = new ArrayList<>();
            tooltip.add(hoeCheck.getHoverName().copy().withStyle(ChatFormatting.WHITE));
            tooltip.add(Component.literal("Tool enchantments don't work here!")
                    .withStyle(ChatFormatting.YELLOW));
            tooltip.add(Component.literal("Use upgrades instead.")
                    .withStyle(ChatFormatting.GRAY));
            guiGraphics.renderComponentTooltip(font, tooltip, mouseX, mouseY);
        }

        if (menu.getBlockEntity().hasToolWarning()
                && isHovering(13, 58, 16, 16, mouseX, mouseY)) {
            List<Component> tooltip = new ArrayList<>();
            tooltip.add(Component.literal("Not enough durability to complete a cycle!")
                    .withStyle(ChatFormatting.RED));
            guiGraphics.renderComponentTooltip(font, tooltip, mouseX, mouseY);
        }

        if (menu.getBlockEntity().hasBoneMealWarning()
                && isHovering(13, 37, 16, 16, mouseX, mouseY)) {
            List<Component> tooltip = new ArrayList<>();
            tooltip.add(Component.literal("Not enough bone meal to complete a cycle!")
                    .withStyle(ChatFormatting.RED));
            guiGraphics.renderComponentTooltip(font, tooltip, mouseX, mouseY);
        }

        if (!menu.hasMultiSlot()) {
            if (isHovering(13, 13, 16, 16, mouseX, mouseY)
                    || isHovering(61, 13, 16, 16, mouseX, mouseY)) {
                guiGraphics.renderTooltip(font,
                        Component.translatable("tooltip.brirolin.requires_multi_slot"),
                        mouseX, mouseY);
            }
        }
    }

    /**
     * The shadow is drawn at (1,1) before the text in scaled space, so at scale 1.1 it sits 1.1px
     * away. Push and pop keep the transform from leaking into later drawing.
     */
    private void drawScaledTextWithShadow(GuiGraphics guiGraphics, String text,
                                          float x, float y, int color, int shadowColor, float scale) {
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(x, y, 0.0F);
        guiGraphics.pose().scale(scale, scale, 1F);
        guiGraphics.drawString(font, text, 1, 1, shadowColor, false);
        guiGraphics.drawString(font, text, 0, 0, color, false);
        guiGraphics.pose().popPose();
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.drawString(font, playerInventoryTitle,
                inventoryLabelX, inventoryLabelY, 0x404040, false);

        // Hidden when progress is 0 or max is 0, which also avoids dividing by zero. For example,
        // 30 of 120 gives 0.25 × 100 = "25%", truncated toward zero.
        int progress    = menu.getProgress();
        int maxProgress = menu.getMaxProgress();
        if (maxProgress > 0 && progress > 0) {
            int pct = (int)(((float) progress / maxProgress) * 100);
            guiGraphics.drawString(font, pct + "%", 78, 59, 0x555555, false);
        }

        float scale = 1.1F;
        String line1 = "Crop";
        String line2 = "Harvester";

        // Widths are scaled because the text is drawn scaled. A 20px word becomes 22px, so it
        // starts at 111 + (54 − 22) / 2 = 127.
        float line1W = font.width(line1) * scale;
        float line2W = font.width(line2) * scale;

        // Center each title line within the 54px wide area starting at x = 111
        float line1X = 111 + (54 - line1W) / 2F;
        float line2X = 111 + (54 - line2W) / 2F;

        drawScaledTextWithShadow(guiGraphics, line1, line1X, 74, COLOR_GREEN, COLOR_SHADOW, scale);
        drawScaledTextWithShadow(guiGraphics, line2, line2X, 86, COLOR_BROWN, COLOR_SHADOW, scale);
    }

    private void renderWarningIcon(GuiGraphics guiGraphics, int x, int y, ResourceLocation texture) {
        // Passing a 16×16 texture size maps the whole icon file onto the 16×16 area.
        guiGraphics.blit(texture, x, y, 0.0F, 0.0F, 16, 16, 16, 16);
    }
}
