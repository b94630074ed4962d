/*
 * Handles right-clicks on campfires on the server side. Holding a clock shows the time left in the
 * action bar. Holding a stick adds fuel to a lit campfire. Both read and change the burn timer
 * only through CampfireBlockEntityAccess. Any other block, item or client-side call returns PASS,
 * so other handlers and normal behaviour still run.
 */
package org.talvador.newcampfire;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class NewCampfireInteractions {
    private NewCampfireInteractions() {
    }

    public static void register() {
        // Must run once during mod setup, or no campfire click is ever handled here.
        UseBlockCallback.EVENT.register(NewCampfireInteractions::onUseBlock);
    }

    private static InteractionResult onUseBlock(Player player, Level level, InteractionHand hand, BlockHitResult hitResult) {
        // The timer lives on the server copy of the block entity, so only the server side acts.
        if (level.isClientSide()) {
            return InteractionResult.PASS;
        }

        BlockPos pos = hitResult.getBlockPos();
        BlockState state = level.getBlockState(pos);
        if (!(state.getBlock() instanceof CampfireBlock)) {
            return InteractionResult.PASS;
        }

        BlockEntity blockEntity = level.getBlockEntity(pos);
        // The second check only succeeds when the mixin has been applied to the campfire block
        // entity.
        if (!(blockEntity instanceof CampfireBlockEntity) || !(blockEntity instanceof CampfireBlockEntityAccess access)) {
            return InteractionResult.PASS;
        }
        ItemStack stack = player.getItemInHand(hand);
        if (stack.is(Items.CLOCK)) {
            return handleClockUse(player, level, pos, access);
        }

        if (stack.is(Items.STICK)) {
            return handleStickUse(player, level, pos, state, stack, access);
        }

        return InteractionResult.PASS;
    }

    private static InteractionResult handleClockUse(Player player, Level level, BlockPos pos, CampfireBlockEntityAccess access) {
        int remainingTicks = access.newcampfire$getRemainingBurnTicks();
        // A negative value means the timer is not running. That covers unlit campfires and lit
        // ones that have not been ticked since the timer last reset.
        if (remainingTicks < 0) {
            sendActionBarMessage(player, Component.translatable("message.newcampfire.not_lit"));
            // SUCCESS still ends the click, so the clock never falls through to normal campfire
            // use.
            return InteractionResult.SUCCESS;
        }

        sendActionBarMessage(player, formatRemainingTime("message.newcampfire.remaining_time", remainingTicks));
        level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 1.0F, 1.0F);
        return InteractionResult.SUCCESS;
    }

    private static InteractionResult handleStickUse(Player player, Level level, BlockPos pos, BlockState state, ItemStack stack, CampfireBlockEntityAccess access) {
        // FAIL ends the click without adding fuel, so a stick on an unlit campfire does nothing.
        if (!state.getValue(CampfireBlock.LIT)) {
            return InteractionResult.FAIL;
        }

        int remainingTicks = access.newcampfire$getRemainingBurnTicks();
        // For example, 200 elapsed ticks leave 3400, which is above 3300 and is refused. 400
        // elapsed ticks leave 3200, which is accepted and drops elapsed time to 100, leaving 3500.
        if (remainingTicks > NewCampfireConfig.STICK_MAX_REMAINING_TICKS) {
            return InteractionResult.FAIL;
        }

        access.newcampfire$addBurnTime(NewCampfireConfig.BURN_TIME_PER_STICK_TICKS);

        // Players in creative mode keep their stick.
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }

        if (level instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.FLAME, pos.getX() + 0.5D, pos.getY() + 0.6D, pos.getZ() + 0.5D, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
        level.playSound(null, pos, SoundEvents.GENERIC_BURN, SoundSource.BLOCKS, 1.0F, 1.0F);

        return InteractionResult.SUCCESS;
    }

    /**
     * Whole seconds are truncated. For example, 3500 ticks is 175 s, which gives 2 and "55". 1250
     * ticks is 62 s, which gives 1 and "02". The padded seconds string is passed as the second
     * format argument.
     */
    private static Component formatRemainingTime(String translationKey, int remainingTicks) {
        int totalSeconds = remainingTicks / NewCampfireConfig.TICKS_PER_SECOND;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return Component.translatable(translationKey, minutes, String.format("%02d", seconds));
    }

    private static void sendActionBarMessage(Player player, Component message) {
        // The true flag shows the message as an action-bar overlay instead of in chat.
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.sendSystemMessage(message, true);
        }
    }
}
