// Stand-in for Minecraft.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record AABB(BlockPos pos, double inflation) {
    public AABB(BlockPos pos) {
        this(pos, 0);
    }

    public AABB inflate(double value) {
        return new AABB(pos, inflation + value);
    }

    /**
     * Bounds are inclusive and centred on pos, unlike Minecraft's half-open box over the whole
     * block.
     */
    public boolean contains(BlockPos other) {
        return Math.abs(other.x() - pos.x()) <= inflation && Math.abs(other.y() - pos.y()) <= inflation && Math.abs(other.z() - pos.z()) <= inflation;
    }
}
