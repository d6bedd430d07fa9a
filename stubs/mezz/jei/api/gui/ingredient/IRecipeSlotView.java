// Stand-in for the JEI API (the recipe viewer host): one slot of a laid-out recipe (marker).
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotView {
}
