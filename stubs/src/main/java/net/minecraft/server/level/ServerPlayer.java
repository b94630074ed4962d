// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public String actionBar = "";

    public void sendSystemMessage(Component message, boolean overlay) {
        // The overlay flag is ignored, so chat messages also land in actionBar.
        actionBar = message.getString();
    }
}
