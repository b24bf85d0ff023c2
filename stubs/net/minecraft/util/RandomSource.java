// Host stand-in written for this mod, not the host's code: the game's random number source.
package net.minecraft.util;

import java.util.Random;

/** Random numbers for entities and levels, backed by java.util.Random. */
public class RandomSource {
    private final Random random;

    protected RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public static RandomSource create() {
        return new RandomSource(new Random().nextLong());
    }

    /** Same seed, same sequence. */
    public static RandomSource create(long seed) {
        return new RandomSource(seed);
    }

    /** 0 (inclusive) to bound (exclusive); a bound of 0 or less throws. */
    public int nextInt(int bound) {
        return random.nextInt(bound);
    }

    public int nextInt() {
        return random.nextInt();
    }

    public float nextFloat() {
        return random.nextFloat();
    }

    public double nextDouble() {
        return random.nextDouble();
    }

    public boolean nextBoolean() {
        return random.nextBoolean();
    }
}
