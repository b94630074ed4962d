// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

public interface RecipeManager {
    interface CachedCheck<I, R> {}
}
