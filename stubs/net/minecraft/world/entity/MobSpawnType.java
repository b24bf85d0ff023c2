// Host stand-in written for this mod, not the host's code: the game's spawn reasons.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL, SPAWN_EGG, MOB_SUMMONED }
