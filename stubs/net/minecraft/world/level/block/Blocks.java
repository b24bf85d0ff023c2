// Host stand-in written for this mod, not the host's code: the blocks the mod and the host place or show.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = new Block(false, Fluids.EMPTY);
    public static final Block STONE = new Block(true, Fluids.EMPTY);
    public static final Block WATER = new Block(false, Fluids.WATER);
    public static final Block GOLD_BLOCK = new Block(true, Fluids.EMPTY);

    private Blocks() {
    }
}
