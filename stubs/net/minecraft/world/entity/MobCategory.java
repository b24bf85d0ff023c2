// Host stand-in written for this mod, not the host's code: the game's spawn category.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, MISC }
