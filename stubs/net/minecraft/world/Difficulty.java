// Host stand-in written for this mod, not the host's code: the world's difficulty setting.
package net.minecraft.world;

public enum Difficulty { PEACEFUL, EASY, NORMAL, HARD }
