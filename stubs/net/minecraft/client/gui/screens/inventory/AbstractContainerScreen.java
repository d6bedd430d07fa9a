// Stand-in for the host (Minecraft 1.20.1): a screen showing a menu, drawn background first, then
// labels, then the hovered slot's tooltip. A subclass may size the panel under either field name.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    private static final int DEFAULT_WIDTH = 176, DEFAULT_HEIGHT = 166, DEFAULT_LABEL_X = 8, DEFAULT_LABEL_Y = 72;

    protected final T menu;
    protected final T f_97732_;
    protected final Component playerInventoryTitle;
    protected final Component f_169604_;
    protected int imageWidth = DEFAULT_WIDTH, f_97726_ = DEFAULT_WIDTH;
    protected int imageHeight = DEFAULT_HEIGHT, f_97727_ = DEFAULT_HEIGHT;
    protected int inventoryLabelX = DEFAULT_LABEL_X, f_97730_ = DEFAULT_LABEL_X;
    protected int inventoryLabelY = DEFAULT_LABEL_Y, f_97731_ = DEFAULT_LABEL_Y;
    protected int leftPos;
    protected int topPos;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = this.f_97732_ = menu;
        this.playerInventoryTitle = this.f_169604_ = Component.translatable("container.inventory");
    }

    public T getMenu() { return menu; }

    /**
     * If a subclass changed both names, the readable one wins: for example, imageWidth 200 and
     * f_97726_ 190 gives 200.
     */
    private static int chosen(int readable, int obfuscated, int fallback) { return readable != fallback ? readable : obfuscated; }

    @Override
    protected void m_7856_() {
        imageWidth = f_97726_ = chosen(imageWidth, f_97726_, DEFAULT_WIDTH);
        imageHeight = f_97727_ = chosen(imageHeight, f_97727_, DEFAULT_HEIGHT);
        inventoryLabelX = f_97730_ = chosen(inventoryLabelX, f_97730_, DEFAULT_LABEL_X);
        inventoryLabelY = f_97731_ = chosen(inventoryLabelY, f_97731_, DEFAULT_LABEL_Y);
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    /**
     * Only the background and the labels are drawn, whereas Minecraft's render also draws the
     * slots and their items.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBg(graphics, partialTick, mouseX, mouseY);
        graphics.pose().pushPose();
        graphics.pose().translate(leftPos, topPos, 0);
        renderLabels(graphics, mouseX, mouseY);
        graphics.pose().popPose();
    }

    /**
     * The default draws nothing here, whereas Minecraft declares renderBg abstract, so every
     * screen has to supply its own background.
     */
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) { m_7286_(graphics, partialTick, mouseX, mouseY); }
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {}

    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) { m_280003_(graphics, mouseX, mouseY); }
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, title, 8, 6, 0x404040, false);
        graphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
    }

    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) { m_280072_(graphics, mouseX, mouseY); }
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        for (Slot slot : menu.slots) {
            if (slot.hasItem() && isHovering(slot.x, slot.y, 16, 16, mouseX, mouseY)) {
                graphics.renderTooltip(font, slot.getItem().getHoverName(), mouseX, mouseY);
            }
        }
    }

    protected boolean isHovering(int x, int y, int width, int height, double mouseX, double mouseY) { return m_6774_(x, y, width, height, mouseX, mouseY); }
    protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
        double relX = mouseX - leftPos, relY = mouseY - topPos;
        return relX >= x - 1 && relX < x + width + 1 && relY >= y - 1 && relY < y + height + 1;
    }
}
