// Host stand-in written for this mod, not the host's code: a set of feature flags.
package net.minecraft.world.flag;

/** Passed along only; no flag is read. */
public final class FeatureFlagSet {
}
