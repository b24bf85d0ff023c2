// Host stand-in written for this mod, not the host's code: the game's shared spawn-group data.
package net.minecraft.world.entity;

/** Data a mob's finalizeSpawn may hand on to the next mob of the same group. */
public interface SpawnGroupData {
}
