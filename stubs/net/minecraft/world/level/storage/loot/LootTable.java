// Host stand-in written for this mod, not the host's code: a loot table.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/**
 * Only the builder is needed: it keeps its pools and writes the table's JSON.
 */
public final class LootTable {
    private LootTable() {
    }

    public static Builder lootTable() {
        return new Builder();
    }

    public static final class Builder {
        private final List<LootPool.Builder> pools = new ArrayList<>();

        private Builder() {
        }

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool);
            return this;
        }

        /**
         * {"type": &lt;param set&gt;, "pools": [...]}; no "pools" key when there are none.
         */
        public JsonObject toJson(LootContextParamSet paramSet) {
            JsonObject json = new JsonObject();
            json.addProperty("type", paramSet.getName());
            if (!pools.isEmpty()) {
                JsonArray array = new JsonArray();
                pools.forEach(pool -> array.add(pool.toJson()));
                json.add("pools", array);
            }
            return json;
        }
    }
}
