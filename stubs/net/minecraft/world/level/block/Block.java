// Host stand-in written for this mod, not the host's code: a kind of block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

/** A block with one state: solid or not, and the fluid it holds. */
public class Block {
    private final BlockState defaultState;

    Block(boolean solid, Fluid fluid) {
        this.defaultState = new BlockState(this, solid, fluid.defaultFluidState());
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
