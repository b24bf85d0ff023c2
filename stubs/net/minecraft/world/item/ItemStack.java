// Host stand-in written for this mod, not the host's code: a stack of an item.
package net.minecraft.world.item;

/** One item, or nothing (EMPTY). */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean isEmpty() {
        return item == null;
    }

    public Item getItem() {
        return item;
    }
}
