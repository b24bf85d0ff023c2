// Host stand-in written for this mod, not the host's code: the game's spawn reasons.
package net.minecraft.world.entity;

/** Why a mob came into the world. */
public enum MobSpawnType {
    NATURAL,
    SPAWN_EGG,
    MOB_SUMMONED,
    COMMAND
}
