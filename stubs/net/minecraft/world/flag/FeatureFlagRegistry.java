// Host stand-in written for this mod, not the host's code: the registry of feature flags.
package net.minecraft.world.flag;

import java.util.Set;

/** The known feature flags. */
public final class FeatureFlagRegistry {
    private final FeatureFlagSet allFlags;

    FeatureFlagRegistry(Set<String> names) {
        this.allFlags = new FeatureFlagSet(names);
    }

    public FeatureFlagSet allFlags() {
        return allFlags;
    }
}
