/*
 * Checks the upgrade tooltip and the recipe viewer plugin against the mod that the test host
 * loads. The plugin runs through its three registration phases in order (categories, catalysts,
 * then recipes) into one registration object. The test then reads back the categories, each
 * machine's catalyst item and the recipe lists. Single recipes are laid out through their category
 * with an empty focus group so that slot roles and ingredients can be checked.
 */
package com.brirolin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brirolin.init.ModBlocks;
import com.brirolin.init.ModItems;
import com.brirolin.jei.BriroLinJeiPlugin;
import com.brirolin.jei.CropHarvesterRecipe;
import com.brirolin.jei.CropHarvesterRecipeCategory;
import com.brirolin.jei.FishCollectorRecipeCategory;
import com.brirolin.jei.TreeCutterRecipe;
import com.brirolin.jei.TreeCutterRecipeCategory;
import com.brirolin.upgrade.UpgradeItem;
import com.brirolin.util.CropRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import mezz.jei.api.gui.builder.RecipeLayout;
import mezz.jei.api.helpers.GuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.Registrations;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UpgradeJeiTest {
    /**
     * Loads the mod and writes its config before any test runs, so the item registries and the
     * configured tree list exist when the tests read them.
     */
    @BeforeAll
    static void load() {
        TestHost.level();
    }

    @Test
    void upgradeShowsItsTooltipLineInItsTierColour() {
        List<Component> lines = new ArrayList<>();
        ItemStack stack = new ItemStack(ModItems.UPGRADE_SPEED_1.get());
        ((UpgradeItem) stack.getItem()).m_7373_(stack, null, lines, TooltipFlag.NORMAL);
        assertEquals(1, lines.size());
        assertEquals("tooltip.brirolin.upgrade_speed_1", lines.get(0).getString());
        assertEquals(ChatFormatting.WHITE, ((MutableComponent) lines.get(0)).getStyle());
    }

    /**
     * Runs the category's layout code into a fresh recording layout and returns that layout, so
     * the test can inspect the slots that were placed.
     */
    private static <T> RecipeLayout layout(IRecipeCategory<T> category, T recipe) {
        RecipeLayout layout = new RecipeLayout();
        category.setRecipe(layout, recipe, IFocusGroup.EMPTY);
        return layout;
    }

    @Test
    void jeiPluginRegistersCategoriesCatalystsAndRecipes() {
        Registrations reg = new Registrations(new GuiHelper());
        BriroLinJeiPlugin plugin = new BriroLinJeiPlugin();
        plugin.registerCategories(reg);
        plugin.registerRecipeCatalysts(reg);
        plugin.registerRecipes(reg);

        // There is one category each for the tree cutter, the crop harvester and the fish
        // collector, and each category's first catalyst is that machine's own block item.
        assertEquals(3, reg.getCategories().size());
        assertEquals(ModBlocks.TREE_CUTTER.get().asItem(), reg.getCatalysts(TreeCutterRecipeCategory.TYPE).get(0).getItem());
        assertEquals(ModBlocks.CROP_HARVESTER.get().asItem(), reg.getCatalysts(CropHarvesterRecipeCategory.TYPE).get(0).getItem());
        assertEquals(ModBlocks.FISH_COLLECTOR.get().asItem(), reg.getCatalysts(FishCollectorRecipeCategory.TYPE).get(0).getItem());

        // A configured tree whose sapling is no registered item gets no recipe
        List<TreeCutterRecipe> trees = reg.getRecipes(TreeCutterRecipeCategory.TYPE);
        // The well-formed fir line in the config still produces no recipe because test:fir_sapling
        // is not a registered item, while oak does get one.
        Set<String> saplings = trees.stream().map(r -> r.getSapling().getItem().toString()).collect(Collectors.toSet());
        assertTrue(saplings.contains("minecraft:oak_sapling"));
        assertFalse(saplings.contains("test:fir_sapling"));
        // There is one crop recipe per registry entry and there are four fish collector recipes.
        assertEquals(CropRegistry.size(), reg.getRecipes(CropHarvesterRecipeCategory.TYPE).size());
        assertEquals(4, reg.getRecipes(FishCollectorRecipeCategory.TYPE).size());

        // Categories come back in registration order, with the tree cutter at index 0 and the crop
        // harvester at index 1.
        TreeCutterRecipeCategory treeCategory = (TreeCutterRecipeCategory) reg.getCategories().get(0);
        TreeCutterRecipe oak = trees.stream().filter(r -> r.getSapling().getItem().toString().equals("minecraft:oak_sapling")).findFirst().orElseThrow();
        List<RecipeLayout.Slot> slots = layout(treeCategory, oak).getSlots();
        // The sapling fills the first slot as an input, and one of the output slots carries the
        // oak log.
        assertEquals(RecipeIngredientRole.INPUT, slots.get(0).role());
        assertEquals("minecraft:oak_sapling", ((ItemStack) slots.get(0).ingredients().get(0)).getItem().toString());
        RecipeLayout.Slot log = slots.stream().filter(s -> s.role() == RecipeIngredientRole.OUTPUT).findFirst().orElseThrow();
        assertEquals("minecraft:oak_log", ((ItemStack) log.ingredients().get(0)).getItem().toString());

        // The potato's recipe shows the poisonous potato as its bonus output
        CropHarvesterRecipeCategory cropCategory = (CropHarvesterRecipeCategory) reg.getCategories().get(1);
        CropHarvesterRecipe potato = reg.getRecipes(CropHarvesterRecipeCategory.TYPE).stream()
                .filter(r -> r.getSeed().getItem() == Items.POTATO).findFirst().orElseThrow();
        assertTrue(layout(cropCategory, potato).getSlots().stream().anyMatch(s -> s.role() == RecipeIngredientRole.OUTPUT
                && ((ItemStack) s.ingredients().get(0)).getItem() == Items.POISONOUS_POTATO));
    }
}
