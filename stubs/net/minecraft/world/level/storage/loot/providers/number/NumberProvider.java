// Host stand-in written for this mod, not the host's code: a loot number provider.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonObject;

/**
 * A number a loot table draws; here it only writes its JSON.
 */
public interface NumberProvider {
    JsonObject toJson();
}
