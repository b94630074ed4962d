// Stand-in for Minecraft.
package net.minecraft.world.item;

public class ItemStack {
    private final String item;
    public int count;

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean is(String item) {
        return this.item.equals(item);
    }

    public void shrink(int amount) {
        count -= amount;
    }
}
