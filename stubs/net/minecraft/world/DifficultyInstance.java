// Host stand-in written for this mod, not the host's code: the difficulty at a place, handed to finalizeSpawn.
package net.minecraft.world;

/** Here simply the world's difficulty setting. */
public record DifficultyInstance(Difficulty difficulty) {
}
