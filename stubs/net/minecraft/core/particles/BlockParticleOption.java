// Host stand-in written for this mod, not the host's code: block-crack particle options.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

/** A block particle showing bits of the given block state. */
public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public ParticleType<BlockParticleOption> getType() {
        return type;
    }

    public BlockState getState() {
        return state;
    }
}
