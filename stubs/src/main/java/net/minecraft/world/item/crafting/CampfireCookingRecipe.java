// Stand-in for Minecraft's CampfireCookingRecipe.
package net.minecraft.world.item.crafting;

public class CampfireCookingRecipe {}
