// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

public interface RecipeManager {
    interface CachedCheck<I, R> {}
}
