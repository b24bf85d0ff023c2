// Host stand-in written for this mod, not the host's code: the game's spawn placement kind.
package net.minecraft.world.entity;

public interface SpawnPlacementType {
}
