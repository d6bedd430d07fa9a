/*
 * Registers three JEI recipe categories for the mod's machines, marks each machine block as the
 * catalyst of its category, and fills each category with recipes. The TYPE constant of each
 * category links the three JEI callbacks: recipes and catalysts added under a TYPE only show if
 * the category with that TYPE was added in registerCategories. Tree and crop recipes are built
 * from TreeRegistry and CropRegistry when registerRecipes runs. Fish recipes come from the fixed
 * list in FishCollectorRecipe.buildAll.
 */
package com.brirolin.jei;

import com.brirolin.compat.CompatManager;
import com.brirolin.init.ModBlocks;
import com.brirolin.util.CropRegistry;
import com.brirolin.util.TreeRegistry;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

@JeiPlugin
public class BriroLinJeiPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // JEI tells plugins apart by this id, so it must stay unique and stable.
        return new ResourceLocation("brirolin", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // Each category builds its background and icon once, here, from the shared GUI helper.
        registration.addRecipeCategories(
            new TreeCutterRecipeCategory(registration.getJeiHelpers().getGuiHelper()),
            new CropHarvesterRecipeCategory(registration.getJeiHelpers().getGuiHelper()),
            new FishCollectorRecipeCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Each catalyst stack must use the same TYPE that the category returns from getRecipeType,
        // or the block shows under no page.
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.TREE_CUTTER.get()), TreeCutterRecipeCategory.TYPE);
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.CROP_HARVESTER.get()), CropHarvesterRecipeCategory.TYPE);
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.FISH_COLLECTOR.get()), FishCollectorRecipeCategory.TYPE);
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Each builder returns a new list, so registry contents at this moment decide which
        // recipes appear.
        registration.addRecipes(TreeCutterRecipeCategory.TYPE, buildTreeRecipes());
        registration.addRecipes(CropHarvesterRecipeCategory.TYPE, buildCropRecipes());
        registration.addRecipes(FishCollectorRecipeCategory.TYPE, FishCollectorRecipe.buildAll());
    }

    /**
     * Builds one recipe per registered tree whose sapling lookup succeeds, so the recipe count can
     * be lower than the number of trees.
     */
    private List<TreeCutterRecipe> buildTreeRecipes() {
        List<TreeCutterRecipe> list = new ArrayList<>();
        for (TreeRegistry.TreeData tree : TreeRegistry.getAllTrees()) {
            var saplingItem = ForgeRegistries.ITEMS.getValue(tree.getSapling());
            // Trees whose sapling id gives null or Items.f_41852_ are skipped, so JEI never gets a
            // recipe with that stack as its input.
            if (saplingItem == null || saplingItem == Items.f_41852_) continue;
            ItemStack sapling = new ItemStack(saplingItem);
            ItemStack log = new ItemStack(tree.getLogItem());
            ItemStack leaves = new ItemStack(tree.getLeavesItem());
            // The apple slot stays ItemStack.f_41583_ unless the tree lists at least one bonus
            // drop. If it does, the slot holds Items.f_42410_, whatever the listed bonus drops
            // are.
            ItemStack apple = ItemStack.f_41583_;
            if (!tree.getBonusDrops().isEmpty()) {
                apple = new ItemStack(Items.f_42410_);
            }
            // The log stack is built with a count of 1. TreeCutterRecipe.getLog applies
            // getBaseLogOutput as the count when the page is laid out.
            list.add(new TreeCutterRecipe(sapling, log, tree.getBaseLogOutput(), leaves, apple));
        }
        return list;
    }

    /**
     * Every crop becomes a recipe, with no filtering. The bonus starts as ItemStack.f_41583_ and
     * is replaced at most by the two checks below.
     */
    private List<CropHarvesterRecipe> buildCropRecipes() {
        List<CropHarvesterRecipe> list = new ArrayList<>();
        for (CropRegistry.CropData crop : CropRegistry.getAllCrops()) {
            ItemStack seed = new ItemStack(crop.seedItem());
            ItemStack output = new ItemStack(crop.outputItem());
            ItemStack bonus = ItemStack.f_41583_;
            // Only a crop whose seed is exactly Items.f_42620_ gets Items.f_42675_ as its bonus.
            if (crop.seedItem() == Items.f_42620_) {
                bonus = new ItemStack(Items.f_42675_);
            }
            // This runs after the vanilla check, so on a match it overwrites that bonus. The
            // rotten tomato is set only when the seed key is farmersdelight:tomato_seeds and the
            // item lookup gives neither null nor Items.f_41852_. For that crop,
            // CropHarvesterRecipeCategory.getBonusChance then shows "5% chance".
            if (CompatManager.FARMERS_DELIGHT_LOADED) {
                var seedKey = ForgeRegistries.ITEMS.getKey(crop.seedItem());
                if (seedKey != null && seedKey.toString().equals("farmersdelight:tomato_seeds")) {
                    var rottenTomato = ForgeRegistries.ITEMS.getValue(new ResourceLocation("farmersdelight:rotten_tomato"));
                    if (rottenTomato != null && rottenTomato != Items.f_41852_) {
                        bonus = new ItemStack(rottenTomato);
                    }
                }
            }
            list.add(new CropHarvesterRecipe(seed, output, crop.baseOutput(), bonus));
        }
        return list;
    }
}
