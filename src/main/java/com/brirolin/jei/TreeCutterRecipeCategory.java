/*
 * Lays out one tree cutter page in JEI. The inputs are the sapling, an Items.f_42499_ stack and a
 * slot that cycles six items. The outputs are the log with its count, the leaves, and an apple
 * slot that appears only if the recipe has an apple. Both chance outputs carry tooltips naming a
 * 5% chance and the upgrade they need. draw is empty, so the page consists only of the slots
 * placed in setRecipe over the shared background.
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

public class TreeCutterRecipeCategory implements IRecipeCategory<TreeCutterRecipe> {

    public static final ResourceLocation UID = new ResourceLocation("brirolin", "tree_cutter");
    /**
     * The plugin registers the tree catalyst and the recipes from buildTreeRecipes under this
     * TYPE.
     */
    public static final RecipeType<TreeCutterRecipe> TYPE = new RecipeType<>(UID, TreeCutterRecipe.class);

    private static final ResourceLocation TEXTURE = new ResourceLocation("brirolin", "textures/gui/brirolin.png");

    private final IDrawable background;
    private final IDrawable icon;

    public TreeCutterRecipeCategory(IGuiHelper helper) {
        // Uses the same 117x57 texture region as the crop and fish categories.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 117, 57);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
            new ItemStack(ModBlocks.TREE_CUTTER.get()));
    }

    @Override
    public RecipeType<TreeCutterRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("jei.brirolin.tree_cutter");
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
    public void setRecipe(IRecipeLayoutBuilder builder, TreeCutterRecipe recipe, IFocusGroup focuses) {
        // The slot layout matches the crop page: inputs at x=16 with y 2, 21 and 40, and outputs
        // along y=2 at x 60, 79 and 98.
        builder.addSlot(RecipeIngredientRole.INPUT, 16, 2)
            .addIngredient(VanillaTypes.ITEM_STACK, recipe.getSapling());

        builder.addSlot(RecipeIngredientRole.INPUT, 16, 21)
            .addIngredient(VanillaTypes.ITEM_STACK, new ItemStack(Items.f_42499_));

        // This cycling slot uses a different set of six items from the crop page's third slot.
        builder.addSlot(RecipeIngredientRole.INPUT, 16, 40)
            .addIngredients(VanillaTypes.ITEM_STACK, List.of(
                new ItemStack(Items.f_42423_), new ItemStack(Items.f_42428_),
                new ItemStack(Items.f_42386_), new ItemStack(Items.f_42433_),
                new ItemStack(Items.f_42391_), new ItemStack(Items.f_42396_)
            ));

        builder.addSlot(RecipeIngredientRole.OUTPUT, 60, 2)
            .addIngredient(VanillaTypes.ITEM_STACK, recipe.getLog());

        // The leaves slot is always added, unlike the apple slot. Its tooltip text is fixed and
        // does not depend on the recipe.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 79, 2)
            .addIngredient(VanillaTypes.ITEM_STACK, recipe.getLeaves())
            .addTooltipCallback((slot, tooltip) -> {
                tooltip.add(Component.m_237113_("5% chance").m_130940_(ChatFormatting.GRAY));
                tooltip.add(Component.m_237113_("Requires Leaf Collector upgrade").m_130940_(ChatFormatting.DARK_GRAY));
            });

        // The slot at x=98 is added only for trees that got an apple in buildTreeRecipes. Other
        // trees show only the log and leaves outputs.
        if (recipe.hasApple()) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, 98, 2)
                .addIngredient(VanillaTypes.ITEM_STACK, recipe.getApple())
                .addTooltipCallback((slot, tooltip) -> {
                    tooltip.add(Component.m_237113_("5% chance").m_130940_(ChatFormatting.GRAY));
                    tooltip.add(Component.m_237113_("Requires Apple Harvester upgrade").m_130940_(ChatFormatting.DARK_GRAY));
                });
        }
    }

    @Override
    public void draw(TreeCutterRecipe recipe, IRecipeSlotsView slotsView, PoseStack poseStack, double mouseX, double mouseY) {
    }
}
