// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    private final String item;
    public int count;

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean is(String item) {
        return count > 0 && this.item.equals(item);
    }

    public void shrink(int amount) {
        count -= amount;
    }
}
