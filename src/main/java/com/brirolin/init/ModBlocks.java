/*
 * Registers the three machine blocks in the block registry under the "brirolin" namespace, and
 * next to each a BlockItem in ModItems.ITEMS so each block has an item form. Each entry is a
 * supplier that runs only when its registry fires. The item suppliers call the block's get(),
 * which works because Forge fires block registration before item registration.
 */
package com.brirolin.init;

import com.brirolin.block.CropHarvesterBlock;
import com.brirolin.block.FishCollectorBlock;
import com.brirolin.block.TreeCutterBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Loading this class adds entries to ModItems.ITEMS through its static fields, so it must load
 * before the item registry fires; a DeferredRegister refuses new entries after that.
 */
public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "brirolin");

    // Tree Cutter
    public static final RegistryObject<Block> TREE_CUTTER =
            BLOCKS.register("tree_cutter", () ->
                    new TreeCutterBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                            .m_60913_(3.5F, 6.0F)
                            .m_60918_(SoundType.f_56743_)
                            .m_60955_()));

    /**
     * The BlockItem reuses the block's name "tree_cutter" in the item registry, which is a
     * separate namespace, so the names do not clash. TREE_CUTTER.get() is only legal inside this
     * supplier, once blocks are registered.
     */
    public static final RegistryObject<Item> TREE_CUTTER_ITEM =
            ModItems.ITEMS.register("tree_cutter", () ->
                    new BlockItem(TREE_CUTTER.get(), new Item.Properties()));

    // Crop Harvester
    public static final RegistryObject<Block> CROP_HARVESTER =
            BLOCKS.register("crop_harvester", () ->
                    new CropHarvesterBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                            .m_60913_(3.5F, 6.0F)
                            .m_60918_(SoundType.f_56743_)
                            .m_60955_()));

    /**
     * This supplier follows the same pattern as TREE_CUTTER_ITEM: CROP_HARVESTER is resolved only
     * when items register.
     */
    public static final RegistryObject<Item> CROP_HARVESTER_ITEM =
            ModItems.ITEMS.register("crop_harvester", () ->
                    new BlockItem(CROP_HARVESTER.get(), new Item.Properties()));

    // Fish Collector
    public static final RegistryObject<Block> FISH_COLLECTOR =
            BLOCKS.register("fish_collector", () ->
                    new FishCollectorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                            .m_60913_(3.5F, 6.0F)
                            .m_60918_(SoundType.f_56743_)
                            .m_60955_()));

    /**
     * All three blocks use identical property chains, so to keep the machines alike, a change to
     * one chain must be copied to the other two.
     */
    public static final RegistryObject<Item> FISH_COLLECTOR_ITEM =
            ModItems.ITEMS.register("fish_collector", () ->
                    new BlockItem(FISH_COLLECTOR.get(), new Item.Properties()));

    /**
     * This only hooks BLOCKS. ModItems.register must also be called, or the three BlockItems
     * declared here never register.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
