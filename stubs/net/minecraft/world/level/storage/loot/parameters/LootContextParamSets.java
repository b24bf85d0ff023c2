// Host stand-in written for this mod, not the host's code: the loot context parameter sets.
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParamSets {
    public static final LootContextParamSet ENTITY = new LootContextParamSet("minecraft:entity");

    private LootContextParamSets() {
    }
}
