// Host stand-in written for this mod, not the host's code: what a particle call sends.
package net.minecraft.core.particles;

/** A particle to show, with whatever extra data its type takes. */
public interface ParticleOptions {
    ParticleType<?> getType();
}
