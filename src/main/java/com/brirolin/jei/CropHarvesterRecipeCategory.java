/*
 * Lays out one crop harvester recipe page in JEI. The inputs are the seed, an Items.f_42499_ stack
 * and a slot that cycles six items. The outputs are the crop output with its count and, if the
 * recipe has one, a bonus stack whose tooltip shows a chance. draw is empty, so everything on the
 * page comes from the slots placed in setRecipe over the shared background texture.
 */
package com.brirolin.jei;

import com.brirolin.init.ModBlocks;
import com.mojang.blaze3d.vertex.PoseStack;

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
import net.minecraftforge.registries.ForgeRegistries;

public class CropHarvesterRecipeCategory implements IRecipeCategory<CropHarvesterRecipe> {

    public static final ResourceLocation UID = new ResourceLocation("brirolin", "crop_harvester");
    /**
     * The plugin registers both the catalyst and the recipe list under this TYPE, so changing UID
     * moves both of them.
     */
    public static final RecipeType<CropHarvesterRecipe> TYPE = new RecipeType<>(UID, CropHarvesterRecipe.class);

    private static final ResourceLocation TEXTURE = new ResourceLocation("brirolin", "textures/gui/brirolin.png");

    private final IDrawable background;
    private final IDrawable icon;

    public CropHarvesterRecipeCategory(IGuiHelper helper) {
        // Takes the 117x57 region at the top-left of brirolin.png. The tree and fish categories
        // use this same region.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 117, 57);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
            new ItemStack(ModBlocks.CROP_HARVESTER.get()));
    }

    @Override
    public RecipeType<CropHarvesterRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("jei.brirolin.crop_harvester");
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
    public void setRecipe(IRecipeLayoutBuilder builder, CropHarvesterRecipe recipe, IFocusGroup focuses) {
        // The inputs sit in one column at x=16, 19 px apart at y 2, 21 and 40. The outputs run
        // along y=2 from x=60, and the bonus sits 19 px to the right at x=79.
        builder.addSlot(RecipeIngredientRole.INPUT, 16, 2)
            .addIngredient(VanillaTypes.ITEM_STACK, recipe.getSeed());

        builder.addSlot(RecipeIngredientRole.INPUT, 16, 21)
            .addIngredient(VanillaTypes.ITEM_STACK, new ItemStack(Items.f_42499_));

        // A slot given several stacks cycles through them in JEI, so the six items share one
        // position.
        builder.addSlot(RecipeIngredientRole.INPUT, 16, 40)
            .addIngredients(VanillaTypes.ITEM_STACK, List.of(
                new ItemStack(Items.f_42424_), new ItemStack(Items.f_42429_),
                new ItemStack(Items.f_42387_), new ItemStack(Items.f_42434_),
                new ItemStack(Items.f_42392_), new ItemStack(Items.f_42397_)
            ));

        builder.addSlot(RecipeIngredientRole.OUTPUT, 60, 2)
            .addIngredient(VanillaTypes.ITEM_STACK, recipe.getOutput());

        // The chance text is computed once, before the callback is built, so the tooltip lambda
        // captures a fixed string and does no registry lookup on hover.
        if (recipe.hasBonus()) {
            String chance = getBonusChance(recipe);
            builder.addSlot(RecipeIngredientRole.OUTPUT, 79, 2)
                .addIngredient(VanillaTypes.ITEM_STACK, recipe.getBonusOutput())
                .addTooltipCallback((slot, tooltip) -> 
                    tooltip.add(Component.m_237113_(chance + " chance").m_130940_(ChatFormatting.GRAY)));
        }
    }

    /**
     * Maps the bonus item's registry key to a display percentage. farmersdelight:rotten_tomato and
     * minecraft:poisonous_potato give "5%". A null key or any other key gives "?%", so a new bonus
     * item needs a line here to show a real figure.
     */
    private String getBonusChance(CropHarvesterRecipe recipe) {
        var key = ForgeRegistries.ITEMS.getKey(recipe.getBonusOutput().m_41720_());
        if (key == null) return "?%";
        String str = key.toString();
        if (str.equals("farmersdelight:rotten_tomato")) return "5%";
        if (str.equals("minecraft:poisonous_potato")) return "5%";
        return "?%";
    }

    @Override
    public void draw(CropHarvesterRecipe recipe, IRecipeSlotsView slotsView, PoseStack poseStack, double mouseX, double mouseY) {
    }
}
