// Host stand-in written for this mod, not the host's code: the name of a tag in a registry.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/** A tag of values of type T. */
public record TagKey<T>(ResourceLocation location) {
}
