// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.*;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike Minecraft's server launcher, this only scripts one scene: a lit campfire, a player two
 * blocks from it and one ten blocks away.
 */
public final class Main {
    public static final BlockPos CAMPFIRE = new BlockPos(0, 64, 0);
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer near = new ServerPlayer();

    public Main() {
        ServerPlayer far = new ServerPlayer();
        near.pos = new BlockPos(2, 64, 0);
        far.pos = new BlockPos(10, 64, 0);
        level.players.addAll(List.of(near, far));
        level.setBlock(CAMPFIRE, new BlockState(new CampfireBlock(), true), 3);
        level.blockEntities.put(CAMPFIRE, new CampfireBlockEntity());
    }

    public static void main(String[] args) {
        Main server = new Main();
        for (String action : args) {
            System.out.println(action + ": " + server.act(action) + ", effects " + server.level.players.stream().map(player -> player.effects.keySet()).toList());
        }
    }

    /**
     * tick:N runs N level ticks, use:item puts one of that item in the near player's hand and uses
     * the campfire, and anything else saves and reloads the block entity.
     */
    public String act(String... actions) {
        InteractionResult result = null;
        for (String action : actions) {
            result = null;
            if (action.startsWith("tick:")) {
                for (int tick = Integer.parseInt(action.substring(5)); tick > 0; tick--) {
                    level.tick();
                }
            } else if (action.startsWith("use:")) {
                near.mainHand = new ItemStack(action.substring(4), 1);
                result = UseBlockCallback.EVENT.invoker().interact(near, level, InteractionHand.MAIN_HAND, new BlockHitResult(CAMPFIRE));
            } else {
                ValueOutput saved = new ValueOutput(new HashMap<>());
                ((CampfireBlockEntity) level.getBlockEntity(CAMPFIRE)).saveAdditional(saved);
                CampfireBlockEntity reloaded = new CampfireBlockEntity();
                reloaded.loadAdditional(saved);
                level.blockEntities.put(CAMPFIRE, reloaded);
            }
        }
        String status = String.format("%s \"%s\" %s %s, hand %s", result, near.actionBar, level.events, level.getBlockState(CAMPFIRE).lit() ? "lit" : "unlit", near.mainHand.count);
        near.actionBar = "";
        level.events.clear();
        return status;
    }
}
