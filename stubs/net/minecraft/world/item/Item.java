// Host stand-in written for this mod, not the host's code: an item.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** An item type; its id is wherever BuiltInRegistries.ITEM holds it. */
public class Item {
    public Item(Properties properties) {
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return id == null ? super.toString() : id.toString();
    }

    /** The settings an item is built with; nothing the mod sets. */
    public static class Properties {
    }
}
