// Host stand-in written for this mod, not the host's code: a loot table.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class LootTable {
    public static Builder lootTable() {
        return new Builder();
    }

    public static final class Builder {
        private final JsonArray pools = new JsonArray();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.json);
            return this;
        }

        /** {"type": <param set>, "pools": [...]}. */
        public JsonObject toJson(String paramSet) {
            JsonObject json = new JsonObject();
            json.addProperty("type", paramSet);
            json.add("pools", pools);
            return json;
        }
    }
}
