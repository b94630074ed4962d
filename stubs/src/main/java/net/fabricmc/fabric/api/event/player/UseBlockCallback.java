// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event.player;

import java.util.ArrayList;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public interface UseBlockCallback {
    Event EVENT = new Event();

    InteractionResult interact(Player player, Level world, InteractionHand hand, BlockHitResult hitResult);

    class Event extends ArrayList<UseBlockCallback> {
        public void register(UseBlockCallback callback) {
            add(callback);
        }

        public UseBlockCallback invoker() {
            return (player, world, hand, hitResult) -> stream().map(callback -> callback.interact(player, world, hand, hitResult))
                    .filter(result -> result != InteractionResult.PASS).findFirst().orElse(InteractionResult.PASS);
        }
    }
}
