// Stand-in for Minecraft.
package net.minecraft.world.item;

public interface Items {
    String CLOCK = "clock";
    String STICK = "stick";
}
