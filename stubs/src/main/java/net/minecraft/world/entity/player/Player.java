// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class Player {
    public final double x, y, z;
    public final ItemStack[] hands = {new ItemStack("air", 0), new ItemStack("air", 0)};
    public final Map<String, MobEffectInstance> effects = new HashMap<>();
    private final Abilities abilities = new Abilities();

    public Player(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public void addEffect(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
    }

    public static class Abilities {
        public boolean instabuild;
    }
}
