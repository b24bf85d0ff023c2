// Host stand-in written for this mod, not the host's code: the heightmap kinds a spawn placement names.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    public enum Types { MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES }
}
