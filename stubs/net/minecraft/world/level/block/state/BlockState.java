// Host stand-in written for this mod, not the host's code: a block as placed in the world.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

/** A placed block: whether it is air, whether it is solid ground, and its fluid. */
public final class BlockState {
    private final Block block;
    private final boolean solid;
    private final FluidState fluidState;

    public BlockState(Block block, boolean solid, FluidState fluidState) {
        this.block = block;
        this.solid = solid;
        this.fluidState = fluidState;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public boolean isSolid() {
        return solid;
    }

    public FluidState getFluidState() {
        return fluidState;
    }
}
