// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

public record BlockState(Object block, boolean lit) {
    public Object getBlock() {
        return block;
    }

    /**
     * Any property name reads the lit flag.
     */
    public boolean getValue(String property) {
        return lit;
    }

    public BlockState setValue(String property, boolean value) {
        return new BlockState(block, value);
    }
}
