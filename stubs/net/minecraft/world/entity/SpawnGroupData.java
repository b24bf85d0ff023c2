// Host stand-in written for this mod, not the host's code: the game's shared spawn-group data.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
