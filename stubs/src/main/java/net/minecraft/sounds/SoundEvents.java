// Stand-in for Minecraft.
package net.minecraft.sounds;

public interface SoundEvents {
    String CAMPFIRE_CRACKLE = "block.campfire.crackle";
    String AMETHYST_BLOCK_CHIME = "block.amethyst_block.chime";
    String GENERIC_BURN = "entity.generic.burn";
}
