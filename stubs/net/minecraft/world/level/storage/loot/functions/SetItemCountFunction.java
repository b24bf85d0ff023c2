// Host stand-in written for this mod, not the host's code: the set_count loot function.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public final class SetItemCountFunction {
    public static JsonObject setCount(JsonObject count) {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:set_count");
        json.add("count", count);
        json.addProperty("add", false);
        return json;
    }
}
