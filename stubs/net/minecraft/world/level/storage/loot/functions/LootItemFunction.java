// Host stand-in written for this mod, not the host's code: a loot item function.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

/**
 * Only the builder is needed: it writes the function's JSON.
 */
public interface LootItemFunction {
    interface Builder {
        JsonObject toJson();
    }
}
