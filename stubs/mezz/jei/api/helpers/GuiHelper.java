// Stand-in for the JEI API (the recipe viewer host): host side, makes plain drawables that record what they show.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.Drawable;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.resources.ResourceLocation;

public class GuiHelper implements IGuiHelper, IJeiHelpers {
    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
        return Drawable.ofTexture(resourceLocation, u, v, width, height);
    }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return Drawable.ofIngredient(ingredient);
    }
}
