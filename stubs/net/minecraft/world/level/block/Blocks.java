// Stand-in for the host (Minecraft 1.20.1): the vanilla blocks the mod and its host use.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of()));
    public static final Block IRON_BLOCK = register("iron_block", new Block(BlockBehaviour.Properties.of().strength(5.0F, 6.0F).sound(SoundType.METAL)));
    public static final Block f_50075_ = IRON_BLOCK;
    /**
     * Minecraft gives chests, barrels, hoppers and droppers their own block classes with facing
     * and other state properties; here each one is a ContainerBlock without properties.
     */
    public static final Block CHEST = register("chest", new ContainerBlock(BlockBehaviour.Properties.of(), ContainerBlock.Kind.CHEST));
    public static final Block BARREL = register("barrel", new ContainerBlock(BlockBehaviour.Properties.of(), ContainerBlock.Kind.BARREL));
    public static final Block HOPPER = register("hopper", new ContainerBlock(BlockBehaviour.Properties.of(), ContainerBlock.Kind.HOPPER));
    public static final Block DROPPER = register("dropper", new ContainerBlock(BlockBehaviour.Properties.of(), ContainerBlock.Kind.DROPPER));

    /** Runs the static registrations above; called once the block registry exists. */
    public static void bootstrap() {}

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
