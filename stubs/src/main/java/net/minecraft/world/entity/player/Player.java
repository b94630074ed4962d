// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class Player {
    public BlockPos pos;
    public ItemStack mainHand = new ItemStack("air", 0);
    public final Map<String, MobEffectInstance> effects = new HashMap<>();
    private final Abilities abilities = new Abilities();

    public ItemStack getItemInHand(InteractionHand hand) {
        return mainHand;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public void addEffect(MobEffectInstance effect) {
        // Replaces any existing instance outright, where Minecraft merges it with the old one by
        // amplifier and duration.
        effects.put(effect.effect(), effect);
    }

    public static class Abilities {
        public boolean instabuild;
    }
}
