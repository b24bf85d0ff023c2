// Host stand-in written for this mod, not the host's code: the game's feature flags.
package net.minecraft.world.flag;

import java.util.Set;

/** The feature flags: here only the base game's own. */
public final class FeatureFlags {
    public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry(Set.of("minecraft:vanilla"));

    private FeatureFlags() {
    }
}
