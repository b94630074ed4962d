// Stand-in for Minecraft's CampfireBlockEntity, with no timer of its own.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

public class CampfireBlockEntity extends BlockEntity {
    public static void cookTick(ServerLevel level, BlockPos pos, BlockState state, CampfireBlockEntity campfire, RecipeManager.CachedCheck<SingleRecipeInput, CampfireCookingRecipe> recipeCache) {}

    @Override
    public void saveAdditional(ValueOutput output) {}

    @Override
    public void loadAdditional(ValueInput input) {}
}
