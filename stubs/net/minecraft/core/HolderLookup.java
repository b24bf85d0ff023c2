// Host stand-in written for this mod, not the host's code: registry lookups handed to data providers.
package net.minecraft.core;

public interface HolderLookup {
    /** Passed along by the data providers; nothing is looked up through it. */
    interface Provider {
    }
}
