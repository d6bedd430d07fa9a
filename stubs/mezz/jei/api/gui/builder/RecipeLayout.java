// Stand-in for the JEI API (the recipe viewer host): host side, a layout keeping the slots a category adds.
package mezz.jei.api.gui.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import mezz.jei.api.gui.ingredient.IRecipeSlotTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;
import net.minecraft.network.chat.Component;

public class RecipeLayout implements IRecipeLayoutBuilder {
    private final List<Slot> slots = new ArrayList<>();

    @Override
    public Slot addSlot(RecipeIngredientRole role, int x, int y) {
        Slot slot = new Slot(role, x, y);
        slots.add(slot);
        return slot;
    }

    public List<Slot> getSlots() {
        return Collections.unmodifiableList(slots);
    }

    public static class Slot implements IRecipeSlotBuilder, IRecipeSlotView {
        private final RecipeIngredientRole role;
        private final int x;
        private final int y;
        private final List<Object> ingredients = new ArrayList<>();
        private final List<IRecipeSlotTooltipCallback> tooltipCallbacks = new ArrayList<>();

        public Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        /**
         * The ingredient type is ignored here and in addIngredients, and every ingredient goes
         * into one untyped list, whereas JEI uses the type to check and render each ingredient.
         */
        @Override
        public <I> Slot addIngredient(IIngredientType<I> ingredientType, I ingredient) {
            ingredients.add(ingredient);
            return this;
        }

        @Override
        public <I> Slot addIngredients(IIngredientType<I> ingredientType, List<I> list) {
            ingredients.addAll(list);
            return this;
        }

        @Override
        public Slot addTooltipCallback(IRecipeSlotTooltipCallback tooltipCallback) {
            tooltipCallbacks.add(tooltipCallback);
            return this;
        }

        public RecipeIngredientRole role() { return role; }

        public int x() { return x; }

        public int y() { return y; }

        public List<Object> ingredients() { return Collections.unmodifiableList(ingredients); }

        public List<IRecipeSlotTooltipCallback> tooltipCallbacks() { return Collections.unmodifiableList(tooltipCallbacks); }

        /** Runs every tooltip callback, in order, on a new list and returns it. */
        public List<Component> tooltip() {
            List<Component> lines = new ArrayList<>();
            for (IRecipeSlotTooltipCallback callback : tooltipCallbacks) callback.onTooltip(this, lines);
            return lines;
        }
    }
}
