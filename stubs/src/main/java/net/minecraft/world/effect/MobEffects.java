// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

public interface MobEffects {
    String REGENERATION = "regeneration";
}
