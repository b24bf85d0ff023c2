// Host stand-in written for this mod, not the host's code: the game's spawn placement kinds.
package net.minecraft.world.entity;

public enum SpawnPlacementTypes implements SpawnPlacementType { ON_GROUND, IN_WATER, NO_RESTRICTIONS }
