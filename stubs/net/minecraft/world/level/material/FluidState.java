// Host stand-in written for this mod, not the host's code: the fluid at a block.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;

/** Water or no fluid. */
public record FluidState(boolean water) {
    public boolean isEmpty() {
        return !water;
    }

    public boolean is(TagKey<Fluid> tag) {
        return water && tag == FluidTags.WATER;
    }
}
