// Host stand-in written for this mod, not the host's code: a kind of block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

/** A block with one state. */
public class Block {
    private final BlockState state;

    Block(boolean solid, boolean water) {
        state = new BlockState(this, solid, new FluidState(water));
    }

    public BlockState defaultBlockState() {
        return state;
    }
}
