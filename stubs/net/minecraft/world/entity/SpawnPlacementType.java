// Host stand-in written for this mod, not the host's code: the game's spawn placement kind.
package net.minecraft.world.entity;

/** Where a natural spawn of a type may be placed (on the ground, in water, anywhere). */
public interface SpawnPlacementType {
}
