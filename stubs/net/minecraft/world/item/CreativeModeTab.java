// Stand-in for the host (Minecraft 1.20.1): a creative tab that lists the items its generator
// accepts, in order.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder builder) {
        this.title = builder.title;
        this.icon = builder.icon;
        this.generator = builder.generator;
    }

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return title; }
    /**
     * The game calls the icon supplier once and keeps the result; this calls it again on each use.
     */
    public ItemStack getIconItem() { return icon.get(); }

    /** Host side: builds the tab's contents, as the game does when the tab is opened. */
    public void buildContents(ItemDisplayParameters parameters) {
        displayItems.clear();
        // The game throws when the same stack is added twice; here duplicates are kept, each as a
        // new one-item stack.
        generator.accept(parameters, item -> displayItems.add(new ItemStack(item)));
    }

    public List<ItemStack> getDisplayItems() { return displayItems; }

    public record ItemDisplayParameters(boolean hasPermissions) {}

    public interface Output {
        void accept(ItemLike item);
        default void m_246326_(ItemLike item) { accept(item); }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component title = Component.empty();
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator generator = (p, o) -> {};

        public Builder title(Component title) { this.title = title; return this; }
        public Builder m_257941_(Component title) { return title(title); }
        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { return icon(icon); }
        public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { return displayItems(generator); }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
        public CreativeModeTab m_257652_() { return build(); }
    }
}
