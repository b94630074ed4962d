// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

public class CampfireBlockEntity extends BlockEntity {
    /**
     * These bodies are empty here; Minecraft's versions cook, save and load the held items.
     */
    public static void cookTick(ServerLevel level, BlockPos pos, BlockState state, CampfireBlockEntity campfire, RecipeManager.CachedCheck recipeCache) {}

    public void saveAdditional(ValueOutput output) {}

    public void loadAdditional(ValueInput input) {}
}
