// Stand-in for the host (Minecraft 1.20.1): the vanilla items the mod names, each registered under
// its vanilla id; tools carry their vanilla durability.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item f_41852_ = AIR;
    /**
     * The game makes oak log, oak leaves, kelp, seagrass, sea pickle, lily pad and pumpkin block
     * items; here each is a plain Item, so none enters Item.BY_BLOCK.
     */
    public static final Item OAK_LOG = register("oak_log", new Item(new Item.Properties()));
    public static final Item f_41837_ = OAK_LOG;
    public static final Item OAK_LEAVES = register("oak_leaves", new Item(new Item.Properties()));
    public static final Item f_41896_ = OAK_LEAVES;
    public static final Item KELP = register("kelp", new Item(new Item.Properties()));
    public static final Item f_41910_ = KELP;
    public static final Item SEAGRASS = register("seagrass", new Item(new Item.Properties()));
    public static final Item f_41867_ = SEAGRASS;
    public static final Item SEA_PICKLE = register("sea_pickle", new Item(new Item.Properties()));
    public static final Item f_41868_ = SEA_PICKLE;
    public static final Item LILY_PAD = register("lily_pad", new Item(new Item.Properties()));
    public static final Item f_42094_ = LILY_PAD;
    public static final Item PUMPKIN = register("pumpkin", new Item(new Item.Properties()));
    public static final Item f_42046_ = PUMPKIN;
    public static final Item IRON_AXE = register("iron_axe", new AxeItem(new Item.Properties().durability(250)));
    public static final Item f_42386_ = IRON_AXE;
    public static final Item IRON_HOE = register("iron_hoe", new HoeItem(new Item.Properties().durability(250)));
    public static final Item f_42387_ = IRON_HOE;
    public static final Item DIAMOND_AXE = register("diamond_axe", new AxeItem(new Item.Properties().durability(1561)));
    public static final Item f_42391_ = DIAMOND_AXE;
    public static final Item DIAMOND_HOE = register("diamond_hoe", new HoeItem(new Item.Properties().durability(1561)));
    public static final Item f_42392_ = DIAMOND_HOE;
    public static final Item NETHERITE_AXE = register("netherite_axe", new AxeItem(new Item.Properties().durability(2031)));
    public static final Item f_42396_ = NETHERITE_AXE;
    public static final Item NETHERITE_HOE = register("netherite_hoe", new HoeItem(new Item.Properties().durability(2031)));
    public static final Item f_42397_ = NETHERITE_HOE;
    public static final Item BOWL = register("bowl", new Item(new Item.Properties()));
    public static final Item f_42399_ = BOWL;
    /**
     * The game makes string a block item that places tripwire; here it is a plain Item.
     */
    public static final Item STRING = register("string", new Item(new Item.Properties()));
    public static final Item f_42401_ = STRING;
    /**
     * The game makes the wheat, pumpkin, melon and beetroot seeds, carrot, potato and both berries
     * block items for their crops; here they are plain Items.
     */
    public static final Item WHEAT_SEEDS = register("wheat_seeds", new Item(new Item.Properties()));
    public static final Item f_42404_ = WHEAT_SEEDS;
    public static final Item WHEAT = register("wheat", new Item(new Item.Properties()));
    public static final Item f_42405_ = WHEAT;
    /**
     * The game gives apple, melon slice, carrot, potatoes, beetroot, the four fish and both
     * berries food properties; here no item has any.
     */
    public static final Item APPLE = register("apple", new Item(new Item.Properties()));
    public static final Item f_42410_ = APPLE;
    public static final Item BOW = register("bow", new Item(new Item.Properties().durability(384)));
    public static final Item f_42411_ = BOW;
    public static final Item WOODEN_AXE = register("wooden_axe", new AxeItem(new Item.Properties().durability(59)));
    public static final Item f_42423_ = WOODEN_AXE;
    public static final Item WOODEN_HOE = register("wooden_hoe", new HoeItem(new Item.Properties().durability(59)));
    public static final Item f_42424_ = WOODEN_HOE;
    public static final Item STONE_AXE = register("stone_axe", new AxeItem(new Item.Properties().durability(131)));
    public static final Item f_42428_ = STONE_AXE;
    public static final Item STONE_HOE = register("stone_hoe", new HoeItem(new Item.Properties().durability(131)));
    public static final Item f_42429_ = STONE_HOE;
    public static final Item GOLDEN_AXE = register("golden_axe", new AxeItem(new Item.Properties().durability(32)));
    public static final Item f_42433_ = GOLDEN_AXE;
    public static final Item GOLDEN_HOE = register("golden_hoe", new HoeItem(new Item.Properties().durability(32)));
    public static final Item f_42434_ = GOLDEN_HOE;
    /**
     * The game gives saddle, bone meal and name tag their own item classes; here they are plain
     * Items.
     */
    public static final Item SADDLE = register("saddle", new Item(new Item.Properties().stacksTo(1)));
    public static final Item f_42450_ = SADDLE;
    public static final Item LEATHER = register("leather", new Item(new Item.Properties()));
    public static final Item f_42454_ = LEATHER;
    public static final Item BONE_MEAL = register("bone_meal", new Item(new Item.Properties()));
    public static final Item f_42499_ = BONE_MEAL;
    public static final Item FISHING_ROD = register("fishing_rod", new FishingRodItem(new Item.Properties().durability(64)));
    public static final Item f_42523_ = FISHING_ROD;
    public static final Item COD = register("cod", new Item(new Item.Properties()));
    public static final Item f_42526_ = COD;
    public static final Item SALMON = register("salmon", new Item(new Item.Properties()));
    public static final Item f_42527_ = SALMON;
    public static final Item TROPICAL_FISH = register("tropical_fish", new Item(new Item.Properties()));
    public static final Item f_42528_ = TROPICAL_FISH;
    public static final Item PUFFERFISH = register("pufferfish", new Item(new Item.Properties()));
    public static final Item f_42529_ = PUFFERFISH;
    public static final Item MELON_SLICE = register("melon_slice", new Item(new Item.Properties()));
    public static final Item f_42575_ = MELON_SLICE;
    public static final Item PUMPKIN_SEEDS = register("pumpkin_seeds", new Item(new Item.Properties()));
    public static final Item f_42577_ = PUMPKIN_SEEDS;
    public static final Item MELON_SEEDS = register("melon_seeds", new Item(new Item.Properties()));
    public static final Item f_42578_ = MELON_SEEDS;
    public static final Item CARROT = register("carrot", new Item(new Item.Properties()));
    public static final Item f_42619_ = CARROT;
    public static final Item POTATO = register("potato", new Item(new Item.Properties()));
    public static final Item f_42620_ = POTATO;
    public static final Item NAME_TAG = register("name_tag", new Item(new Item.Properties()));
    public static final Item f_42656_ = NAME_TAG;
    public static final Item POISONOUS_POTATO = register("poisonous_potato", new Item(new Item.Properties()));
    public static final Item f_42675_ = POISONOUS_POTATO;
    public static final Item NAUTILUS_SHELL = register("nautilus_shell", new Item(new Item.Properties()));
    public static final Item f_42715_ = NAUTILUS_SHELL;
    public static final Item BEETROOT = register("beetroot", new Item(new Item.Properties()));
    public static final Item f_42732_ = BEETROOT;
    public static final Item BEETROOT_SEEDS = register("beetroot_seeds", new Item(new Item.Properties()));
    public static final Item f_42733_ = BEETROOT_SEEDS;
    public static final Item SWEET_BERRIES = register("sweet_berries", new Item(new Item.Properties()));
    public static final Item f_42780_ = SWEET_BERRIES;
    public static final Item GLOW_BERRIES = register("glow_berries", new Item(new Item.Properties()));
    public static final Item f_151079_ = GLOW_BERRIES;

    /** Runs the static registrations above; called once the item registry exists. */
    public static void bootstrap() {}

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
