// Host stand-in written for this mod, not the host's code: registry lookups handed to data providers.
package net.minecraft.core;

/** Only the provider type is used; the data providers pass it along. */
public interface HolderLookup {
    /** The registries at hand while data is generated. Nothing is looked up through it here. */
    interface Provider {
    }
}
