// Host stand-in written for this mod, not the host's code: the loot context parameter sets, named by table type.
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParamSets {
    public static final String ENTITY = "minecraft:entity";
}
