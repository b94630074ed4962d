// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public interface Items {
    String CLOCK = "clock";
    String STICK = "stick";
}
