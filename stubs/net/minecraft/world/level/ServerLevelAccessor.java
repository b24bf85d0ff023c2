// Host stand-in written for this mod, not the host's code: the server world as spawn rules and finalizeSpawn see it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface ServerLevelAccessor {
    BlockState getBlockState(BlockPos pos);

    FluidState getFluidState(BlockPos pos);

    Difficulty getDifficulty();

    int getMaxLocalRawBrightness(BlockPos pos);
}
