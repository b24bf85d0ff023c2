// Host stand-in written for this mod, not the host's code: a loot pool.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;

public final class LootPool {
    public static Builder lootPool() {
        return new Builder();
    }

    /** A pool that rolls once over its entries. */
    public static final class Builder {
        final JsonObject json = new JsonObject();
        private final JsonArray entries = new JsonArray();

        Builder() {
            json.addProperty("rolls", 1.0F);
            json.add("entries", entries);
        }

        public Builder add(LootPoolSingletonContainer.Builder<?> entry) {
            entries.add(entry.json);
            return this;
        }
    }
}
