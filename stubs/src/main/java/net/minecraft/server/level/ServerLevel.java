// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public void sendParticles(String type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        // Records only the particle type; position, count, spread and speed are ignored.
        events.add(type);
    }

    public void tick() {
        blockEntities.forEach((pos, blockEntity) -> {
            BlockState state = getBlockState(pos);
            if (blockEntity instanceof CampfireBlockEntity campfire && state.lit()) {
                CampfireBlockEntity.cookTick(this, pos, state, campfire, null);
            }
        });
    }
}
