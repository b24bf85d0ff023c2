// Host stand-in written for this mod, not the host's code: the blocks the mod and the host place or show.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block(false, false);
    public static final Block STONE = new Block(true, false);
    public static final Block WATER = new Block(false, true);
    public static final Block GOLD_BLOCK = new Block(true, false);
}
