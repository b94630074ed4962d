/*
 * Adds a burn timer to every campfire block entity. The timer counts elapsed ticks upward from
 * zero. The cookTick hook advances it once per full second while the campfire is lit, gives
 * regeneration to nearby players each second, and puts the fire out once 180 seconds have passed.
 * The timer state is saved and loaded with the block entity. The interface methods report time
 * left and take fuel off the elapsed count.
 */
package org.talvador.newcampfire.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.CampfireCookingRecipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;

import org.talvador.newcampfire.CampfireBlockEntityAccess;
import org.talvador.newcampfire.NewCampfireConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CampfireBlockEntity.class)
public class CampfireBlockEntityMixin implements CampfireBlockEntityAccess {
    @Unique
    private int newcampfire$burnTicks = 0;

    @Unique
    private boolean newcampfire$timerActive = false;

    @Unique
    private int newcampfire$secondTickCounter = 0;

    @Inject(method = "loadAdditional(Lnet/minecraft/world/level/storage/ValueInput;)V", at = @At("TAIL"))
    private void newcampfire$loadAdditional(ValueInput input, CallbackInfo ci) {
        // A missing key gives -1, and so does a saved inactive timer. In both cases the timer
        // stays inactive.
        int savedBurnTicks = input.getIntOr("NewCampfireBurnTicks", -1);
        if (savedBurnTicks >= 0) {
            this.newcampfire$burnTicks = savedBurnTicks;
            this.newcampfire$timerActive = true;
        }
        // Restoring the counter lets a partly finished second carry over a reload.
        this.newcampfire$secondTickCounter = input.getIntOr("NewCampfireSecondTickCounter", 0);
    }

    @Inject(method = "saveAdditional(Lnet/minecraft/world/level/storage/ValueOutput;)V", at = @At("TAIL"))
    private void newcampfire$saveAdditional(ValueOutput output, CallbackInfo ci) {
        // -1 marks an inactive timer so it is not restored as running on load
        output.putInt("NewCampfireBurnTicks", this.newcampfire$timerActive ? this.newcampfire$burnTicks : -1);
        output.putInt("NewCampfireSecondTickCounter", this.newcampfire$secondTickCounter);
    }

    @Inject(method = "cookTick", at = @At("HEAD"))
    private static void newcampfire$onCookTick(ServerLevel level, BlockPos pos, BlockState state, CampfireBlockEntity blockEntity, RecipeManager.CachedCheck<SingleRecipeInput, CampfireCookingRecipe> recipeCache, CallbackInfo ci) {
		// The hook is static, so the instance is reached by casting the block entity to the mixin
		// type.
		if (level == null || state == null || !(blockEntity instanceof CampfireBlockEntityAccess access)) {
            return;
        }
        CampfireBlockEntityMixin self = (CampfireBlockEntityMixin) access;
        // Resetting while unlit means a relit campfire starts again from a full 180 seconds.
        if (!state.getValue(CampfireBlock.LIT)) {
            self.newcampfire$resetTimer();
            return;
        }

        if (!self.newcampfire$timerActive) {
            self.newcampfire$timerActive = true;
            self.newcampfire$burnTicks = 0;
            self.newcampfire$secondTickCounter = 0;
        }

        self.newcampfire$secondTickCounter++;
        // Only every twentieth lit tick goes on. For example, counter values 1 to 19 return here,
        // and the 20th adds one second.
        if (self.newcampfire$secondTickCounter < NewCampfireConfig.TICKS_PER_SECOND) {
            return;
        }

        self.newcampfire$secondTickCounter = 0;
        self.newcampfire$burnTicks += NewCampfireConfig.TICKS_PER_SECOND;

        self.newcampfire$grantRegenerationToNearbyPlayers(level, pos);

        // After 180 one-second steps, elapsed time reaches 3600 and the fire goes out.
        if (self.newcampfire$burnTicks >= NewCampfireConfig.MAX_BURN_TIME_TICKS) {
            self.newcampfire$extinguish(level, pos, state);
        } else {
            // Marks the block entity dirty so the new elapsed time gets saved.
            blockEntity.setChanged();
        }
    }

    @Unique
    private void newcampfire$grantRegenerationToNearbyPlayers(ServerLevel level, BlockPos pos) {
        // The one-block box grows by 4 on each side, making a 9 by 9 by 9 area around the
        // campfire.
        AABB regenArea = new AABB(pos).inflate(NewCampfireConfig.REGEN_EFFECT_RADIUS);
        for (Player nearbyPlayer : level.getEntitiesOfClass(Player.class, regenArea)) {
            nearbyPlayer.addEffect(new MobEffectInstance(MobEffects.REGENERATION, NewCampfireConfig.REGEN_EFFECT_DURATION_TICKS, 0, true, true));
        }
    }

    @Unique
    private void newcampfire$extinguish(ServerLevel level, BlockPos pos, BlockState state) {
        level.playSound(null, pos, SoundEvents.CAMPFIRE_CRACKLE, SoundSource.BLOCKS, 1.0F, 1.0F);
        // Flag 3 updates neighbours and sends the change to clients.
        level.setBlock(pos, state.setValue(CampfireBlock.LIT, false), 3);
        this.newcampfire$resetTimer();
        ((CampfireBlockEntity) (Object) this).setChanged();
    }

    @Unique
    private void newcampfire$resetTimer() {
        this.newcampfire$burnTicks = 0;
        this.newcampfire$timerActive = false;
        this.newcampfire$secondTickCounter = 0;
    }

    @Override
    public int newcampfire$getRemainingBurnTicks() {
        // -1 is the inactive marker that the clock handler checks for.
        if (!this.newcampfire$timerActive) {
            return -1;
        }
        // The floor of 0 keeps the result from going negative if elapsed time ever passes the
        // maximum.
        return Math.max(0, NewCampfireConfig.MAX_BURN_TIME_TICKS - this.newcampfire$burnTicks);
    }

    @Override
    public void newcampfire$addBurnTime(int ticks) {
        // Zero or negative fuel is ignored, so it can never add elapsed time.
        if (ticks <= 0) {
            return;
        }

        // Fuel added before the first tick starts the timer at zero elapsed.
        if (!this.newcampfire$timerActive) {
            this.newcampfire$timerActive = true;
            this.newcampfire$burnTicks = 0;
        }

        // Burn ticks count elapsed time, so adding fuel lowers them
        this.newcampfire$burnTicks = Math.max(0, this.newcampfire$burnTicks - ticks);
        ((CampfireBlockEntity) (Object) this).setChanged();
    }
}
