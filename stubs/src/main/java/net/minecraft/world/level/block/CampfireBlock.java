// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public class CampfireBlock {
    public static final String LIT = "lit";
}
