// Stand-in for the JEI API (the recipe viewer host): host side, a drawable keeping either a texture region or an ingredient (16x16).
package mezz.jei.api.gui.drawable;

import net.minecraft.resources.ResourceLocation;

public record Drawable(ResourceLocation texture, int u, int v, int width, int height, Object ingredient) implements IDrawable {
    public static Drawable ofTexture(ResourceLocation texture, int u, int v, int width, int height) {
        return new Drawable(texture, u, v, width, height, null);
    }

    public static Drawable ofIngredient(Object ingredient) {
        return new Drawable(null, 0, 0, 16, 16, ingredient);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return texture != null
            ? "texture " + texture + " at " + u + "," + v + " size " + width + "x" + height
            : "ingredient " + ingredient;
    }
}
