// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;

public class ServerLevel extends Level {
    public void sendParticles(String type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        events.add(type);
    }

    public void tick() {
        blockEntities.forEach((pos, blockEntity) -> {
            if (blockEntity instanceof CampfireBlockEntity campfire && getBlockState(pos).lit()) {
                CampfireBlockEntity.cookTick(this, pos, getBlockState(pos), campfire, null);
            }
        });
    }
}
