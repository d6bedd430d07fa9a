package com.brirolin.init;

import com.brirolin.blockentity.CropHarvesterBlockEntity;
import com.brirolin.blockentity.FishCollectorBlockEntity;
import com.brirolin.blockentity.TreeCutterBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block entity types for the three machine blocks, registered under the "brirolin" namespace.
 */
public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "brirolin");

    /**
     * The supplier runs only when the registry fires, so ModBlocks.TREE_CUTTER.get() needs the
     * block registered first; the null passed to m_58966_ is the data-fixer type.
     */
    public static final RegistryObject<BlockEntityType<TreeCutterBlockEntity>> TREE_CUTTER_BE =
            BLOCK_ENTITIES.register("tree_cutter", () ->
                    BlockEntityType.Builder.m_155273_(TreeCutterBlockEntity::new, ModBlocks.TREE_CUTTER.get()).m_58966_(null));

    /**
     * Registry name "crop_harvester" matches the block of the same name; renaming either breaks
     * saved block entities in existing worlds.
     */
    public static final RegistryObject<BlockEntityType<CropHarvesterBlockEntity>> CROP_HARVESTER_BE =
            BLOCK_ENTITIES.register("crop_harvester", () ->
                    BlockEntityType.Builder.m_155273_(CropHarvesterBlockEntity::new, ModBlocks.CROP_HARVESTER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<FishCollectorBlockEntity>> FISH_COLLECTOR_BE =
            BLOCK_ENTITIES.register("fish_collector", () ->
                    BlockEntityType.Builder.m_155273_(FishCollectorBlockEntity::new, ModBlocks.FISH_COLLECTOR.get()).m_58966_(null));

    /**
     * Must be called on the mod event bus during construction, before registry events fire, or
     * every RegistryObject here stays unresolved.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
