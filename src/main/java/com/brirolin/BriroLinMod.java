/*
 * Constructs the mod when the host loads it. Five deferred registers (blocks, items, block
 * entities, menus and creative tabs) are attached to the mod event bus, the common config spec is
 * registered, and two setup listeners are added. Common setup fills the crop registry, then the
 * tree registry, then runs compat. Client setup registers the screens. Both setup listeners defer
 * their work through enqueueWork rather than running it directly in the event.
 */
package com.brirolin;

import com.brirolin.compat.CompatManager;
import com.brirolin.config.BriroLinConfig;
import com.brirolin.init.ModBlockEntities;
import com.brirolin.init.ModBlocks;
import com.brirolin.init.ModCreativeTabs;
import com.brirolin.init.ModItems;
import com.brirolin.init.ModMenuTypes;
import com.brirolin.init.ModScreens;
import com.brirolin.util.CropRegistry;
import com.brirolin.util.TreeRegistry;

import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class the host loads: attaches every register to the mod bus, registers the common config
 * and fills the crop and tree registries on setup.
 */
@Mod("brirolin")
public class BriroLinMod {

    /**
     * Public and static, named after the mod id, so any class can log under it.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("brirolin");

    public BriroLinMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Attaching only hands each register to the bus; its entries are created when the bus
        // later posts the matching registry event.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModCreativeTabs.register(modEventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BriroLinConfig.SPEC);

        // The listeners are given by explicit event class, at normal priority and with cancelled
        // events not received.
        modEventBus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, this::commonSetup);
        modEventBus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, this::clientSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the lambda on the main thread after the parallel setup phase, so the
        // registries fill in one fixed order: vanilla crops, config crops, vanilla trees.
        event.enqueueWork(() -> {
            CropRegistry.registerVanilla();
            CropRegistry.registerConfig();
            TreeRegistry.registerVanilla();
            // Loads the config-defined trees last.
            CompatManager.init();
        });
    }

    private void clientSetup(FMLClientSetupEvent event) {
        // Screen registration is deferred the same way and happens only on client setup.
        event.enqueueWork(ModScreens::register);
    }
}
