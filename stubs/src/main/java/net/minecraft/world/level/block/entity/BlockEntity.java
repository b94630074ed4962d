// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.storage.*;

public class BlockEntity {
    public void setChanged() {}

    public void saveAdditional(ValueOutput output) {}

    public void loadAdditional(ValueInput input) {}
}
