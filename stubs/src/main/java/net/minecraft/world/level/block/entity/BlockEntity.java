// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
    public void setChanged() {}
}
