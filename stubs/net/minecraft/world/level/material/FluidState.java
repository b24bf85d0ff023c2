// Host stand-in written for this mod, not the host's code: the fluid at a block.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

/** The fluid a block holds; the empty fluid for dry blocks. */
public final class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public boolean isEmpty() {
        return fluid == Fluids.EMPTY;
    }

    public boolean is(TagKey<Fluid> tag) {
        return fluid.is(tag);
    }
}
