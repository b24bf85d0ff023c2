// Host stand-in written for this mod, not the host's code: the volume category a sound plays in.
package net.minecraft.sounds;

public enum SoundSource { HOSTILE, NEUTRAL }
