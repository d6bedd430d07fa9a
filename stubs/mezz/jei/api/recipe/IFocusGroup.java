// Stand-in for the JEI API (the recipe viewer host): what the player is looking up (marker).
package mezz.jei.api.recipe;

public interface IFocusGroup {
    IFocusGroup EMPTY = new IFocusGroup() {};
}
