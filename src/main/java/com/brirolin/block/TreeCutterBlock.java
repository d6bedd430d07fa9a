/*
 * Defines the tree cutter machine block, whose only state property is WORKING, false by default.
 * It creates a TreeCutterBlockEntity for its position and ticks it through a server-only ticker. A
 * use by a server player opens the entity's menu keyed by the block position. When another block
 * replaces it, the entity drops its contents before the block entity is removed.
 */
package com.brirolin.block;

import com.brirolin.blockentity.TreeCutterBlockEntity;
import com.brirolin.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * The machine block: holds its block entity, ticks it on the server, opens its menu on use and
 * drops its contents when replaced. WORKING is set by the block entity while a cycle runs.
 */
public class TreeCutterBlock extends BaseEntityBlock {

    /**
     * Single property instance that ExampleHost's workingOf returns for this block; getValue needs
     * this exact object.
     */
    public static final BooleanProperty WORKING = BooleanProperty.create("working");

    public TreeCutterBlock(Properties properties) {
        super(properties);
        // Valid because the super constructor has already called createBlockStateDefinition, which
        // added WORKING.
        registerDefaultState(stateDefinition.any().setValue(WORKING, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(WORKING);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // BaseEntityBlock defaults to INVISIBLE; MODEL makes the block render its model.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TreeCutterBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns null on the client. On the server, createTickerHelper gives the tick only for
        // the tree cutter's own block entity type.
        return level.isClientSide() ? null : createTickerHelper(type, ModBlockEntities.TREE_CUTTER_BE.get(), TreeCutterBlockEntity::tick);
    }

    @Override
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The menu opens only server-side, for a ServerPlayer, when the position holds a tree
        // cutter entity. The position goes into the buffer the client menu is built from.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof TreeCutterBlockEntity be && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, be, pos);
        }
        // Gives SUCCESS on the client and CONSUME on the server; the result is the same whether or
        // not the checks above let a menu open.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Replacing the state with another state of this same block, as when WORKING changes,
        // keeps the inventory; only a different block triggers drops.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof TreeCutterBlockEntity be) {
            be.drops();
        }
        // Comes after drops, since the super call removes the block entity.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
