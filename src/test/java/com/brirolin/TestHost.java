package com.brirolin;

import com.brirolin.example.ExampleHost;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Test helper: loads the mod once per test JVM the way the example host does, after writing the
 * config file the mod reads, and gives each test a fresh level with the fishing tables filled.
 */
public final class TestHost {
    public static final BlockPos POS = new BlockPos(0, 64, 0);

    /** Written before the mod loads; the custom tree list holds a bad id, one good line, one short, one bad number. */
    private static final String CONFIG = """
            [general]
            base_cycle_ticks = 5
            [crop_output]
            wheat_output = 7
            [compatibility]
            enable_farmers_delight_compat = false
            [custom_trees]
            custom_tree_recipes = ["Bad Id:sapling,x:log,x:leaves,3", "test:fir_sapling,test:fir_log,test:fir_leaves,5", "short:sapling,short:log", "bad:sapling,bad:log,bad:leaves,many"]
            """;

    private TestHost() {}

    public static synchronized ServerLevel level() {
        try {
            Files.createDirectories(Path.of("config"));
            Files.writeString(Path.of("config", "brirolin-common.toml"), CONFIG);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ServerLevel level = ExampleHost.load(Set.of("biomesoplenty", "farmersdelight", "vinery"));
        ExampleHost.fillFishingTables(level);
        return level;
    }

    /** Places the machine in a fresh level, opens it and shift-clicks the stacks in, as a player does. */
    public static ServerPlayer open(String machine, String... stacks) {
        List<ItemStack> items = new ArrayList<>();
        ServerLevel level = level();
        for (String s : stacks) items.add(ExampleHost.parseStack(s));
        ServerPlayer player = ExampleHost.placeAndOpen(level, machine, POS, items);
        ExampleHost.shiftClickAll(player);
        return player;
    }

    public static ItemStackHandler inventory(ServerPlayer player) {
        Object be = player.level().getBlockEntity(POS);
        try {
            return (ItemStackHandler) be.getClass().getMethod("getInventory").invoke(be);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void tick(ServerPlayer player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            ((ServerLevel) player.level()).tick();
            player.containerMenu.broadcastChanges();
        }
    }

    /** Sums the counts of one item over the output slots 5 to 13. */
    public static int output(ServerPlayer player, String id) {
        ItemStackHandler inv = inventory(player);
        int total = 0;
        for (int i = 5; i <= 13; i++) {
            ItemStack stack = inv.getStackInSlot(i);
            if (stack.getItem().toString().equals(id)) total += stack.getCount();
        }
        return total;
    }

    /** Runs the body with the config value set, then puts the old value back. */
    public static <T> void with(ForgeConfigSpec.ConfigValue<T> value, T setting, Runnable body) {
        T old = value.get();
        value.set(setting);
        try {
            body.run();
        } finally {
            value.set(old);
        }
    }
}
