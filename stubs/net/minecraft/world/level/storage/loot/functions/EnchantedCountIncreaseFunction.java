// Host stand-in written for this mod, not the host's code: the enchanted_count_increase (looting) loot function.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import java.util.Objects;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/**
 * Adds the count, once per looting level, to the stack.
 */
public final class EnchantedCountIncreaseFunction {
    private EnchantedCountIncreaseFunction() {
    }

    /**
     * The lookup is where the host finds the looting enchantment, so it must be given.
     */
    public static LootItemFunction.Builder lootingMultiplier(HolderLookup.Provider registries, NumberProvider count) {
        Objects.requireNonNull(registries, "registries");
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("function", "minecraft:enchanted_count_increase");
            json.addProperty("enchantment", "minecraft:looting");
            json.add("count", count.toJson());
            return json;
        };
    }
}
