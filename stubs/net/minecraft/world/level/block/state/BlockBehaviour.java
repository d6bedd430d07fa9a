// Stand-in for the host (Minecraft 1.20.1): a block's behaviour and its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Block behaviour whose properties keep only destroy time, explosion resistance, sound and
 * occlusion. The setters return the same object for chaining, and copy carries over just those
 * four values.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** Called when the state at pos is replaced; a block entity goes with its block. */
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }

    public static class Properties {
        float destroyTime;
        float explosionResistance;
        SoundType soundType = SoundType.STONE;
        boolean canOcclude = true;

        public static Properties of() { return new Properties(); }

        public static Properties copy(BlockBehaviour other) {
            Properties p = new Properties();
            p.destroyTime = other.properties.destroyTime;
            p.explosionResistance = other.properties.explosionResistance;
            p.soundType = other.properties.soundType;
            p.canOcclude = other.properties.canOcclude;
            return p;
        }
        public static Properties m_60926_(BlockBehaviour other) { return copy(other); }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }
        public Properties m_60913_(float destroyTime, float explosionResistance) { return strength(destroyTime, explosionResistance); }

        public Properties sound(SoundType soundType) { this.soundType = soundType; return this; }
        public Properties m_60918_(SoundType soundType) { return sound(soundType); }

        public Properties noOcclusion() { this.canOcclude = false; return this; }
        public Properties m_60955_() { return noOcclusion(); }
    }
}
