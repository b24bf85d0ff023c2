// Host stand-in written for this mod, not the host's code: a kind of fluid.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.TagKey;

/** A fluid and the fluid tags it belongs to. */
public class Fluid {
    private final Set<TagKey<Fluid>> tags;
    private final FluidState defaultState;

    Fluid(Set<TagKey<Fluid>> tags) {
        this.tags = tags;
        this.defaultState = new FluidState(this);
    }

    public FluidState defaultFluidState() {
        return defaultState;
    }

    boolean is(TagKey<Fluid> tag) {
        return tags.contains(tag);
    }
}
