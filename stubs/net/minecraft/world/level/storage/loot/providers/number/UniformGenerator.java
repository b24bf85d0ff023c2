// Host stand-in written for this mod, not the host's code: the uniform loot number provider.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonObject;

public final class UniformGenerator {
    public static JsonObject between(float min, float max) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:uniform");
        json.addProperty("min", min);
        json.addProperty("max", max);
        return json;
    }
}
