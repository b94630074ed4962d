// Stand-in for Minecraft.
package net.minecraft.core.particles;

public interface ParticleTypes {
    String FLAME = "flame";
}
