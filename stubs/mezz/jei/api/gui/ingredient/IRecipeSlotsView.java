// Stand-in for the JEI API (the recipe viewer host): the slots of a laid-out recipe (marker).
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
