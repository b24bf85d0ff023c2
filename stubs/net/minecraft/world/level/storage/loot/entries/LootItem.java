// Host stand-in written for this mod, not the host's code: a loot entry that drops an item.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public final class LootItem {
    public static LootPoolSingletonContainer.Builder<?> lootTableItem(Item item) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:item");
        json.addProperty("name", BuiltInRegistries.ITEM.getKey(item).toString());
        return new LootPoolSingletonContainer.Builder<>(json);
    }
}
