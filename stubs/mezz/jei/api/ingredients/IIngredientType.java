// Stand-in for the JEI API (the recipe viewer host): a kind of ingredient, by class.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
