// Host stand-in written for this mod, not the host's code: a loot context parameter set.
package net.minecraft.world.level.storage.loot.parameters;

/**
 * Named by the table type it gives, e.g. "minecraft:entity".
 */
public final class LootContextParamSet {
    private final String name;

    LootContextParamSet(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
