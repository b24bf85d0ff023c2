// Host stand-in written for this mod, not the host's code: the game's random number source.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public static RandomSource create() { return new RandomSource(); }
}
