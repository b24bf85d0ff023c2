// Host stand-in written for this mod, not the host's code: a loot entry that drops an item.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * {"type": "minecraft:item", "name": &lt;item id&gt;}.
 */
public final class LootItem {
    private LootItem() {
    }

    public static LootPoolSingletonContainer.Builder<?> lootTableItem(Item item) {
        return new ItemBuilder(item);
    }

    private static final class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
        private final Item item;

        private ItemBuilder(Item item) {
            this.item = item;
        }

        @Override
        protected ItemBuilder getThis() {
            return this;
        }

        @Override
        protected JsonObject entryJson() {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
            if (id == null) {
                throw new IllegalStateException("Loot item is not registered: " + item);
            }
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:item");
            json.addProperty("name", id.toString());
            return json;
        }
    }
}
