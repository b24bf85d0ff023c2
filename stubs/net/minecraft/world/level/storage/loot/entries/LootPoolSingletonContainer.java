// Host stand-in written for this mod, not the host's code: a single loot pool entry.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class LootPoolSingletonContainer {
    /** An entry's JSON with the functions applied to it, in order. */
    public static class Builder<T> {
        public final JsonObject json;
        private final JsonArray functions = new JsonArray();

        Builder(JsonObject json) {
            this.json = json;
            json.add("functions", functions);
        }

        public Builder<T> apply(JsonObject function) {
            functions.add(function);
            return this;
        }
    }
}
