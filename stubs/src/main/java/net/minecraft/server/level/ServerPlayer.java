// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public Component actionBar = Component.translatable("");

    public ServerPlayer(double x, double y, double z) {
        super(x, y, z);
    }

    public void sendSystemMessage(Component message, boolean overlay) {
        if (overlay) {
            actionBar = message;
        }
    }
}
