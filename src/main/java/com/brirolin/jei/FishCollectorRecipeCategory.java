/*
 * Lays out one fish collector page in JEI. The inputs are the recipe's bait plus fixed
 * Items.f_42499_ and Items.f_42523_ stacks. There are three output slots for the fish, treasure
 * and junk categories, and their tooltips give base chances of 85%, 5% and 10%, which add up to
 * 100%. Only the bait slot depends on the recipe, so all four bait recipes show the same outputs.
 * The fish slot also lists Aquaculture fish when that mod is loaded, and this is checked each time
 * JEI lays out a recipe.
 */
package com.brirolin.jei;

import com.brirolin.init.ModBlocks;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public class FishCollectorRecipeCategory implements IRecipeCategory<FishCollectorRecipe> {

    public static final ResourceLocation UID = new ResourceLocation("brirolin", "fish_collector");
    /**
     * The plugin registers the catalyst and FishCollectorRecipe.buildAll under this TYPE.
     */
    public static final RecipeType<FishCollectorRecipe> TYPE = new RecipeType<>(UID, FishCollectorRecipe.class);

    private static final ResourceLocation TEXTURE = new ResourceLocation("brirolin", "textures/gui/brirolin.png");

    private final IDrawable background;
    private final IDrawable icon;

    public FishCollectorRecipeCategory(IGuiHelper helper) {
        // Uses the same 117x57 texture region as the other two categories.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 117, 57);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
            new ItemStack(ModBlocks.FISH_COLLECTOR.get()));
    }

    @Override
    public RecipeType<FishCollectorRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("jei.brirolin.fish_collector");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, FishCollectorRecipe recipe, IFocusGroup focuses) {
        builder.addSlot(RecipeIngredientRole.INPUT, 16, 2)
            .addIngredient(VanillaTypes.ITEM_STACK, recipe.getBait());

        builder.addSlot(RecipeIngredientRole.INPUT, 16, 21)
            .addIngredient(VanillaTypes.ITEM_STACK, new ItemStack(Items.f_42499_));

        // This single fixed stack also appears in the treasure output list below.
        builder.addSlot(RecipeIngredientRole.INPUT, 16, 40)
            .addIngredient(VanillaTypes.ITEM_STACK, new ItemStack(Items.f_42523_));

        // Copied into an ArrayList because List.of is immutable, and the Aquaculture fish are
        // appended to this list below.
        List<ItemStack> fishList = new ArrayList<>(List.of(
            new ItemStack(Items.f_42526_), new ItemStack(Items.f_42527_),
            new ItemStack(Items.f_42528_), new ItemStack(Items.f_42529_)
        ));

        // Checked by the mod id "aquaculture". Without that mod the fish slot holds only the four
        // stacks above.
        if (ModList.get().isLoaded("aquaculture")) {
            String[] aquaFish = {
                "aquaculture:atlantic_cod",
                "aquaculture:pink_salmon",
                "aquaculture:rainbow_trout",
                "aquaculture:brown_trout",
                "aquaculture:atlantic_herring",
                "aquaculture:pollock",
                "aquaculture:pacific_halibut",
                "aquaculture:atlantic_halibut",
                "aquaculture:blackfish",
                "aquaculture:smallmouth_bass",
                "aquaculture:bluegill",
                "aquaculture:perch",
                "aquaculture:carp",
                "aquaculture:catfish",
                "aquaculture:gar",
                "aquaculture:minnow",
                "aquaculture:muskellunge",
                "aquaculture:tuna",
                "aquaculture:red_grouper",
                "aquaculture:piranha",
                "aquaculture:arapaima",
                "aquaculture:tambaqui",
                "aquaculture:bayad",
                "aquaculture:boulti",
                "aquaculture:capitaine",
                "aquaculture:synodontis"
            };
            // Each id is looked up in the item registry, and results that are null or
            // Items.f_41852_ are dropped. An id the loaded Aquaculture version lacks is simply
            // left out, and the rest keep their array order after the four vanilla fish.
            for (String id : aquaFish) {
                var item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
                if (item != null && item != Items.f_41852_) {
                    fishList.add(new ItemStack(item));
                }
            }
        }

        // A single slot cycles through the whole fish list. The tooltip is fixed text and does not
        // change with the fish shown.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 60, 2)
            .addIngredients(VanillaTypes.ITEM_STACK, fishList)
            .addTooltipCallback((slot, tooltip) ->
                tooltip.add(Component.m_237113_("Fish category (85% base chance)").m_130940_(ChatFormatting.GRAY)));

        // The treasure slot cycles five stacks, shown with a gold tooltip line.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 79, 2)
            .addIngredients(VanillaTypes.ITEM_STACK, List.of(
                new ItemStack(Items.f_42715_), new ItemStack(Items.f_42656_),
                new ItemStack(Items.f_42450_), new ItemStack(Items.f_42411_),
                new ItemStack(Items.f_42523_)
            ))
            .addTooltipCallback((slot, tooltip) ->
                tooltip.add(Component.m_237113_("Treasure category (5% base chance)").m_130940_(ChatFormatting.GOLD)));

        // The junk list includes Items.f_42094_, which is also one of the four bait items in
        // FishCollectorRecipe.buildAll.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 98, 2)
            .addIngredients(VanillaTypes.ITEM_STACK, List.of(
                new ItemStack(Items.f_42094_), new ItemStack(Items.f_42454_),
                new ItemStack(Items.f_42399_), new ItemStack(Items.f_42401_)
            ))
            .addTooltipCallback((slot, tooltip) ->
                tooltip.add(Component.m_237113_("Junk category (10% base chance)").m_130940_(ChatFormatting.DARK_GRAY)));
    }

    @Override
    public void draw(FishCollectorRecipe recipe, IRecipeSlotsView slotsView, PoseStack poseStack, double mouseX, double mouseY) {
    }
}
