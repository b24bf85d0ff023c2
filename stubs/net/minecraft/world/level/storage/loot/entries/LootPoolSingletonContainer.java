// Host stand-in written for this mod, not the host's code: a single loot pool entry.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/**
 * Only the builder is needed: an entry with the functions applied to it, in order.
 */
public final class LootPoolSingletonContainer {
    private LootPoolSingletonContainer() {
    }

    public abstract static class Builder<T extends Builder<T>> {
        private final List<LootItemFunction.Builder> functions = new ArrayList<>();

        public T apply(LootItemFunction.Builder function) {
            functions.add(function);
            return getThis();
        }

        protected abstract T getThis();

        /**
         * The entry's own keys ("type", "name").
         */
        protected abstract JsonObject entryJson();

        public JsonObject toJson() {
            JsonObject json = entryJson();
            if (!functions.isEmpty()) {
                JsonArray array = new JsonArray();
                functions.forEach(function -> array.add(function.toJson()));
                json.add("functions", array);
            }
            return json;
        }
    }
}
