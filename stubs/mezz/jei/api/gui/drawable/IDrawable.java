// Stand-in for the JEI API (the recipe viewer host): something a category draws, with its size.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
    int getWidth();

    int getHeight();
}
