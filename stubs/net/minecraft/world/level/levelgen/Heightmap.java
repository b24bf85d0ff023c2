// Host stand-in written for this mod, not the host's code: the heightmap kinds a spawn placement names.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    private Heightmap() {
    }

    /** Which surface a natural spawn is placed on: with or without leaves counting as ground. */
    public enum Types {
        MOTION_BLOCKING,
        MOTION_BLOCKING_NO_LEAVES
    }
}
