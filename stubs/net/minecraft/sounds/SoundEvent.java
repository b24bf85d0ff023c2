// Host stand-in written for this mod, not the host's code: a sound that can be played.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
}
