/*
 * Draws the fish collector's container screen and shows the machine's state on it. m_7286_ paints
 * the panel texture, the warning icons and, when hasMultiSlot() is false, dark covers over two
 * slots. m_88315_ then adds tooltips for those same regions. m_280003_ draws the inventory label,
 * a progress percentage and a two-line scaled title. The icons and tooltips read the same state
 * each frame: the stack at menu index 4, hasToolWarning(), hasBoneMealWarning() and
 * hasMultiSlot(). For that reason, every tooltip region lines up with something drawn in the
 * background.
 */
package com.brirolin.screen;

import com.brirolin.menu.FishCollectorMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class FishCollectorScreen extends AbstractContainerScreen<FishCollectorMenu> {
    /**
     * Each icon texture is drawn whole at 16x16 by renderWarningIcon. The red one marks a
     * shortfall the block entity reports.
     */
    private static final ResourceLocation WARNING_ICON = new ResourceLocation("brirolin", "textures/gui/warning_icon.png");
    private static final ResourceLocation RED_WARNING_ICON = new ResourceLocation("brirolin", "textures/gui/red_warning_icon.png");
    private static final ResourceLocation TEXTURE = new ResourceLocation("brirolin", "textures/gui/fish_collector_gui.png");

    /**
     * Title colors used by m_280003_: blue for "Fish", cyan for "Collector", and one dark shadow
     * color shared by both lines.
     */
    private static final int COLOR_BLUE = 0x1A4A8A;
    private static final int COLOR_CYAN = 0x1A8A8A;
    private static final int COLOR_SHADOW = 0x0A1A4A;

    public FishCollectorScreen(FishCollectorMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // m_7286_ centers a 176x198 panel on the screen. 8, 103 is the position where m_280003_
        // draws the f_169604_ label.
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
        // Worked example: with 480 by 270 for f_96543_ and f_96544_, the corner is x = (480 - 176)
        // / 2 = 152 and y = (270 - 198) / 2 = 36. Every drawing offset below is added to this
        // corner.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);

        // The yellow icon needs a non-empty stack at index 4 that passes m_41793_, and no tool
        // warning. It therefore never appears together with the red icon at the same 13, 58 spot.
        ItemStack rodInSlot = f_97732_.m_38853_(4).m_7993_();
        if (!rodInSlot.m_41619_() && rodInSlot.m_41793_() && !f_97732_.getBlockEntity().hasToolWarning()) {
            renderWarningIcon(guiGraphics, x + 13, y + 58, WARNING_ICON);
        }

        // The red icon marks a tool shortfall and takes the spot whenever the block entity reports
        // one, whatever the stack at index 4 holds.
        if (f_97732_.getBlockEntity().hasToolWarning()) {
            renderWarningIcon(guiGraphics, x + 13, y + 58, RED_WARNING_ICON);
        }

        // The bone meal warning sits 21 pixels above the tool icon. It is independent of the tool
        // icon, so both red icons can show at once.
        if (f_97732_.getBlockEntity().hasBoneMealWarning()) {
            renderWarningIcon(guiGraphics, x + 13, y + 37, RED_WARNING_ICON);
        }

        // Cover the locked slots when the multi slot is missing
        if (!f_97732_.hasMultiSlot()) {
            // Slot 1 cover + lock
            guiGraphics.m_280509_(x + 13, y + 13, x + 13 + 16, y + 13 + 16, 0xAA000000);
            // The "X" is drawn after the translucent fill (alpha 0xAA) so it stays visible over
            // the cover. Its +6/+4 offset places it near the middle of the 16x16 box.
            guiGraphics.m_280056_(f_96547_, "X", x + 19, y + 17, 0xFF5555, false);
            // Slot 2 cover + lock
            guiGraphics.m_280509_(x + 61, y + 13, x + 61 + 16, y + 13 + 16, 0xAA000000);
            guiGraphics.m_280056_(f_96547_, "X", x + 67, y + 17, 0xFF5555, false);
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // The tooltips below are drawn after the super call, so they sit on top of everything it
        // renders.
        m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        m_280072_(guiGraphics, mouseX, mouseY);

        // These conditions mirror the icon checks in m_7286_. Each tooltip can only appear over an
        // icon that is actually drawn. The 13, 58 region is relative to the panel corner, matching
        // x + 13, y + 58.
        ItemStack rodCheck = this.f_97732_.m_38853_(4).m_7993_();
        if (!rodCheck.m_41619_() && rodCheck.m_41793_() && !f_97732_.getBlockEntity().hasToolWarning()) {
            if (m_6774_(13, 58, 16, 16, mouseX, mouseY)) {
                List<Component> tip = new ArrayList<>();
                // The first line is the stack's name in white, followed by a yellow warning and a
                // gray hint.
                tip.add(rodCheck.m_41786_().m_6881_().m_130940_(ChatFormatting.WHITE));
                tip.add(Component.m_237113_("Tool enchantments don't work here!").m_130940_(ChatFormatting.YELLOW));
                tip.add(Component.m_237113_("Use upgrades instead.").m_130940_(ChatFormatting.GRAY));
                guiGraphics.m_280666_(this.f_96547_, tip, mouseX, mouseY);
            }
        }

        // This condition and the one above exclude each other through hasToolWarning(), so
        // hovering the 13, 58 box shows at most one tool tooltip.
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

        // Tooltip on locked slots
        if (!f_97732_.hasMultiSlot()) {
            // Hovering either covered slot gives the same tooltip. The regions are the two 16x16
            // boxes that m_7286_ darkens.
            if (m_6774_(13, 13, 16, 16, mouseX, mouseY) || m_6774_(61, 13, 16, 16, mouseX, mouseY)) {
                guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("tooltip.brirolin.requires_multi_slot"), mouseX, mouseY);
            }
        }
    }

    /**
     * The shadow pass at (1, 1) comes before the colored pass at (0, 0), so the color lands on
     * top. Both passes use the moved, scaled coordinates, so the one-unit shadow offset grows with
     * scale. The first and last calls bracket the transform so later drawing is not affected.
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

        // The percentage shows only when both values are positive. A zero maximum never reaches
        // the division, and zero progress shows nothing instead of "0%".
        int progress = f_97732_.getProgress();
        int maxProgress = f_97732_.getMaxProgress();
        if (maxProgress > 0 && progress > 0) {
            // The float cast avoids integer division: 30 of 120 gives 0.25 * 100 = "25%", while
            // integer math would give 0. The result is truncated, so 119 of 120 shows "99%".
            int pct = (int)((float)progress / maxProgress * 100f);
            guiGraphics.m_280056_(f_96547_, pct + "%", 78, 59, 0x555555, false);
        }

        float scale = 1.1f;
        String line1 = "Fish";
        String line2 = "Collector";
        // Widths are multiplied by scale because the text is drawn enlarged. Centering must use
        // the size that actually appears on screen.
        float line1W = f_96547_.m_92895_(line1) * scale;
        float line2W = f_96547_.m_92895_(line2) * scale;
        // Each line is centered in a 54-pixel band starting at 111. For example, a scaled width of
        // 22 gives 111 + (54 - 22) / 2 = 127.
        float line1X = 111 + (54 - line1W) / 2f;
        float line2X = 111 + (54 - line2W) / 2f;
        drawScaledTextWithShadow(guiGraphics, line1, line1X, 74, COLOR_BLUE, COLOR_SHADOW, scale);
        drawScaledTextWithShadow(guiGraphics, line2, line2X, 86, COLOR_CYAN, COLOR_SHADOW, scale);
    }

    private void renderWarningIcon(GuiGraphics guiGraphics, int x, int y, ResourceLocation texture) {
        // Source and target sizes are all 16, so the whole texture is drawn at its own size.
        guiGraphics.m_280163_(texture, x, y, 0.0F, 0.0F, 16, 16, 16, 16);
    }

}
