// Host stand-in written for this mod, not the host's code: the game's block hit result.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** A hit on a solid block. */
public class BlockHitResult extends HitResult {
    private final BlockPos blockPos;

    public BlockHitResult(Vec3 location, BlockPos blockPos) {
        super(location);
        this.blockPos = blockPos;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    @Override
    public Type getType() {
        return Type.BLOCK;
    }
}
