// Host stand-in written for this mod, not the host's code: the enchanted_count_increase (looting) loot function.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;

public final class EnchantedCountIncreaseFunction {
    public static JsonObject lootingMultiplier(HolderLookup.Provider registries, JsonObject count) {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:enchanted_count_increase");
        json.addProperty("enchantment", "minecraft:looting");
        json.add("count", count);
        return json;
    }
}
