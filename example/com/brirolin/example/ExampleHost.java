/*
 * Example start: plays the host's part (Minecraft with Forge) on the stand-in in stubs/, and no more.
 * It declares the loaded mods, registers the vanilla items the mod's data names by id, fills the
 * fishing loot tables, loads the mod as Forge does, places a machine, fills it through its menu
 * with shift-clicks, ticks the level and prints what the mod computed.
 *
 * Arguments: <tree_cutter|crop_harvester|fish_collector> [id*count | id]... [ticks=N] [mods=a,b] [tab] [jei]
 */
package com.brirolin.example;

import com.brirolin.BriroLinMod;
import com.brirolin.init.ModCreativeTabs;
import com.brirolin.jei.BriroLinJeiPlugin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import mezz.jei.api.gui.builder.RecipeLayout;
import mezz.jei.api.helpers.GuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.Registrations;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ExampleHost {
    /**
     * Vanilla sapling ids written without a namespace, so ResourceLocation places them under
     * minecraft. load registers each one as a plain item and also adds it to the saplings item
     * tag, which the other lists do not get.
     */
    private static final String[] VANILLA_SAPLINGS = {"oak_sapling", "birch_sapling", "spruce_sapling", "jungle_sapling",
            "acacia_sapling", "dark_oak_sapling", "mangrove_propagule", "cherry_sapling"};
    /**
     * More vanilla ids, registered as plain items with no tag.
     */
    private static final String[] VANILLA_PARTS = {"warped_fungus", "crimson_fungus", "birch_log", "spruce_log", "jungle_log",
            "acacia_log", "dark_oak_log", "mangrove_log", "cherry_log", "warped_stem", "crimson_stem", "birch_leaves",
            "spruce_leaves", "jungle_leaves", "acacia_leaves", "dark_oak_leaves", "mangrove_leaves", "cherry_leaves",
            "warped_wart_block", "nether_wart_block"};
    /**
     * Namespaced ids from other mods. Each one is registered only when the text before its colon
     * is among the mods given to load; with mods=biomesoplenty the fir items exist and the byg
     * aspen items do not.
     */
    private static final String[] MOD_ITEMS = {"biomesoplenty:fir_sapling", "biomesoplenty:fir_log", "biomesoplenty:fir_leaves",
            "byg:aspen_sapling", "byg:aspen_log", "byg:aspen_leaves", "farmersdelight:tomato_seeds", "farmersdelight:tomato",
            "farmersdelight:rotten_tomato", "vinery:red_grape_seeds", "vinery:red_grape"};

    /**
     * Set by the first call to load and never cleared, so registration, mod construction and the
     * events happen once per JVM.
     */
    private static boolean loaded;

    /** Loads the mod once, as Forge does, with these other mods declared loaded. */
    public static synchronized ServerLevel load(Set<String> mods) {
        // Every call returns a new ServerLevel, but only the first registers anything. Later calls
        // ignore their mods, so the first caller fixes which mods count as loaded, and
        // synchronized keeps two first calls from both registering.
        ServerLevel level = new ServerLevel(new MinecraftServer());
        if (loaded) return level;
        loaded = true;
        ModList.get().add("brirolin");
        mods.forEach(ModList.get()::add);
        // Items go in before the mod is constructed, so they exist before any of the mod's code
        // runs.
        for (String id : VANILLA_SAPLINGS) {
            Item sapling = registerItem(id);
            ForgeRegistries.ITEMS.addToTag(ItemTags.SAPLINGS, sapling);
        }
        for (String id : VANILLA_PARTS) registerItem(id);
        for (String id : MOD_ITEMS) {
            if (mods.contains(id.substring(0, id.indexOf(':')))) registerItem(id);
        }
        // Setting the active mod id first means the constructor's mod bus lookup and config
        // registration happen under brirolin.
        ModLoadingContext.get().setActiveModId("brirolin");
        // The constructor only attaches registers and listeners to the bus; nothing is registered
        // until the events below are posted.
        new BriroLinMod();
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registry events are posted in order: blocks, items, block entity types, menu types,
        // creative tabs. Blocks come first because block items and block entity types are made
        // from blocks. Both setup events follow, which reach the listeners BriroLinMod added.
        bus.post(new RegisterEvent(ForgeRegistries.Keys.BLOCKS));
        bus.post(new RegisterEvent(ForgeRegistries.Keys.ITEMS));
        bus.post(new RegisterEvent(ForgeRegistries.Keys.BLOCK_ENTITY_TYPES));
        bus.post(new RegisterEvent(ForgeRegistries.Keys.MENU_TYPES));
        bus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        bus.post(new FMLCommonSetupEvent());
        bus.post(new FMLClientSetupEvent());
        return level;
    }

    private static Item registerItem(String id) {
        // A bare item with default properties; it is returned so load can add saplings to the tag.
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }

    /** The vanilla fishing tables, a few items each, as the game's data gives them. */
    public static void fillFishingTables(ServerLevel level) {
        // Fills the loot data for the three vanilla fishing ids: fish, junk and treasure, three
        // items each, each with an integer. main calls this after load and before any tick.
        var loot = level.getServer().getLootData();
        loot.setLootTable(new ResourceLocation("gameplay/fishing/fish"),
                new LootTable().add(new ItemStack(Items.COD), 60).add(new ItemStack(Items.SALMON), 25).add(new ItemStack(Items.PUFFERFISH), 13));
        loot.setLootTable(new ResourceLocation("gameplay/fishing/junk"),
                new LootTable().add(new ItemStack(Items.LEATHER), 10).add(new ItemStack(Items.BOWL), 10).add(new ItemStack(Items.STRING), 5));
        loot.setLootTable(new ResourceLocation("gameplay/fishing/treasure"),
                new LootTable().add(new ItemStack(Items.NAME_TAG), 1).add(new ItemStack(Items.SADDLE), 1).add(new ItemStack(Items.NAUTILUS_SHELL), 1));
    }

    /** Places the machine, gives the player the stacks and opens the menu by using the block. */
    public static ServerPlayer placeAndOpen(ServerLevel level, String machine, BlockPos pos, List<ItemStack> stacks) {
        // The block is looked up as brirolin plus the machine name, for example
        // brirolin:tree_cutter. Flag 3 on setBlock is the usual value for updating neighbours and
        // notifying clients.
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("brirolin", machine));
        level.setBlock(pos, block.defaultBlockState(), 3);
        ServerPlayer player = new ServerPlayer(level);
        // Stands the player one block up, centred on the block in x, and two and a half blocks
        // along z from its corner.
        player.setPos(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 2.5);
        // The stacks go into the player's inventory, not the machine; shiftClickAll moves them in
        // later through the menu.
        stacks.forEach(player.getInventory()::add);
        // The state is read back from the level and its own block's use is called, the same path a
        // right-click takes, so the mod's code opens the menu. The hit is the block centre on the
        // top face.
        BlockState state = level.getBlockState(pos);
        state.getBlock().use(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        return player;
    }

    /** Shift-clicks every non-empty player slot of the open menu into the machine. */
    public static void shiftClickAll(ServerPlayer player) {
        AbstractContainerMenu menu = player.containerMenu;
        // Indices below 19 are never clicked. Every later slot holding an item gets one QUICK_MOVE
        // with button 0, which is the shift-click, and the menu decides where the stack lands.
        for (int i = 19; i < menu.slots.size(); i++) {
            if (menu.slots.get(i).hasItem()) menu.clicked(i, 0, ClickType.QUICK_MOVE, player);
        }
    }

    public static ItemStack parseStack(String arg) {
        // The asterisk is escaped because split takes a regex. "minecraft:wheat*60" gives wheat
        // with count 60, "minecraft:iron_hoe" gives a count of 1, and a count that is not a number
        // throws NumberFormatException.
        String[] parts = arg.split("\\*");
        // The id must already be registered, which is why main parses stacks only after load.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(parts[0]));
        return new ItemStack(item, parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
    }

    public static void main(String[] args) {
        if (args.length == 0) {
            System.out.println("usage: <tree_cutter|crop_harvester|fish_collector> [id*count|id]... [ticks=N] [mods=a,b] [tab] [jei]");
            return;
        }
        // LinkedHashSet keeps the mods in command-line order and drops repeats.
        Set<String> mods = new LinkedHashSet<>();
        int ticks = 1;
        boolean tab = false, jei = false;
        List<String> itemArgs = new ArrayList<>();
        // args[0] is the machine name and is skipped here. Options start at index 1, and any
        // argument other than mods=, ticks=, tab or jei is taken as an item.
        for (int i = 1; i < args.length; i++) {
            // mods= may appear more than once; each occurrence adds to the same set.
            if (args[i].startsWith("mods=")) mods.addAll(List.of(args[i].substring(5).split(",")));
            else if (args[i].startsWith("ticks=")) ticks = Integer.parseInt(args[i].substring(6));
            else if (args[i].equals("tab")) tab = true;
            else if (args[i].equals("jei")) jei = true;
            else itemArgs.add(args[i]);
        }
        // Order matters: load registers the items that parseStack resolves, and the loot tables
        // are filled before the first tick.
        ServerLevel level = load(mods);
        fillFishingTables(level);
        List<ItemStack> stacks = itemArgs.stream().map(ExampleHost::parseStack).toList();
        BlockPos pos = new BlockPos(0, 64, 0);
        ServerPlayer player = placeAndOpen(level, args[0], pos, stacks);
        shiftClickAll(player);
        // After each level tick, broadcastChanges sends the menu's changed data to the player's
        // client menu, which is read below. ticks defaults to 1.
        for (int t = 0; t < ticks; t++) {
            level.tick();
            player.containerMenu.broadcastChanges();
        }
        // The inventory is reached by reflection because the three block entity classes share no
        // shown supertype for it. If no block entity is at pos, invoke fails on the null.
        var handler = ((net.minecraftforge.items.ItemStackHandler) invoke(level.getBlockEntity(pos)));
        System.out.println("== " + args[0] + " after " + ticks + " ticks");
        for (int i = 0; i < handler.getSlots(); i++) {
            if (!handler.getStackInSlot(i).isEmpty()) System.out.println("slot " + i + ": " + handler.getStackInSlot(i));
        }
        BlockState state = level.getBlockState(pos);
        // workingOf picks the WORKING field of this block's class, because getValue needs the
        // property object from the state's own definition.
        System.out.println("WORKING: " + state.getValue(workingOf(state)));
        AbstractContainerMenu clientMenu = player.clientMenu;
        // Index 0 gives progress and index 1 the maximum, both read from the client menu.
        System.out.println("menu progress: " + dataOf(clientMenu, 0) + " / " + dataOf(clientMenu, 1));
        Screen screen = player.screen;
        // Inits the screen at a fixed width and height, then renders it. graphics then holds what
        // render drew, printed one entry per line.
        screen.init(427, 240);
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        System.out.println("screen drew:");
        graphics.getDrawn().forEach(d -> System.out.println("  " + d));
        if (tab) {
            CreativeModeTab creativeTab = ModCreativeTabs.BRIROLIN_TAB.get();
            // The tab's contents are built with the false display parameter before its items are
            // listed.
            creativeTab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            System.out.println("creative tab:");
            creativeTab.getDisplayItems().forEach(s -> System.out.println("  " + s.getItem()));
        }
        if (jei) printJei();
    }

    /**
     * Looks up a public, no-argument getInventory on the runtime class and calls it. Any
     * reflective failure, including a missing method, is rethrown unchecked as
     * IllegalStateException.
     */
    private static Object invoke(Object be) {
        try {
            return be.getClass().getMethod("getInventory").invoke(be);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A block of any class other than the harvester or the collector is read with the tree
     * cutter's property.
     */
    private static net.minecraft.world.level.block.state.properties.BooleanProperty workingOf(BlockState state) {
        Block block = state.getBlock();
        if (block instanceof com.brirolin.block.CropHarvesterBlock) return com.brirolin.block.CropHarvesterBlock.WORKING;
        if (block instanceof com.brirolin.block.FishCollectorBlock) return com.brirolin.block.FishCollectorBlock.WORKING;
        return com.brirolin.block.TreeCutterBlock.WORKING;
    }

    /**
     * Follows the pattern of workingOf, except the last case is a cast, so a menu of any other
     * type throws ClassCastException.
     */
    private static int dataOf(AbstractContainerMenu menu, int index) {
        if (menu instanceof com.brirolin.menu.TreeCutterMenu m) return index == 0 ? m.getProgress() : m.getMaxProgress();
        if (menu instanceof com.brirolin.menu.CropHarvesterMenu m) return index == 0 ? m.getProgress() : m.getMaxProgress();
        com.brirolin.menu.FishCollectorMenu m = (com.brirolin.menu.FishCollectorMenu) menu;
        return index == 0 ? m.getProgress() : m.getMaxProgress();
    }

    /** Runs the JEI plugin as the recipe viewer does and prints what it registered. */
    public static void printJei() {
        // Categories are registered before catalysts and recipes, which are keyed by the
        // categories' recipe types.
        GuiHelper helper = new GuiHelper();
        Registrations registrations = new Registrations(helper);
        BriroLinJeiPlugin plugin = new BriroLinJeiPlugin();
        plugin.registerCategories(registrations);
        plugin.registerRecipeCatalysts(registrations);
        plugin.registerRecipes(registrations);
        for (IRecipeCategory<?> category : registrations.getCategories()) printCategory(registrations, category);
    }

    /**
     * Generic so the wildcard category from printJei is captured as T and setRecipe accepts its
     * recipes. Each recipe is laid out into a fresh RecipeLayout with an empty focus group. Every
     * slot's role, position, ingredients and tooltip is printed, then a separator.
     */
    private static <T> void printCategory(Registrations registrations, IRecipeCategory<T> category) {
        System.out.println("JEI category " + category.getTitle().getString() + ", catalyst " + registrations.getCatalysts(category.getRecipeType()));
        for (T recipe : registrations.getRecipes(category.getRecipeType())) {
            RecipeLayout layout = new RecipeLayout();
            category.setRecipe(layout, recipe, IFocusGroup.EMPTY);
            layout.getSlots().forEach(slot -> System.out.println("  " + slot.role() + " at " + slot.x() + "," + slot.y() + ": " + slot.ingredients() + " " + slot.tooltip()));
            System.out.println("  --");
        }
    }
}
