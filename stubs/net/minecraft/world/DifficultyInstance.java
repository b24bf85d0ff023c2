// Host stand-in written for this mod, not the host's code: the difficulty at a place, handed to finalizeSpawn.
package net.minecraft.world;

/** The local difficulty; here simply the world's difficulty setting. */
public class DifficultyInstance {
    private final Difficulty difficulty;

    public DifficultyInstance(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }
}
