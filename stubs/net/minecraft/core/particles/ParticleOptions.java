// Host stand-in written for this mod, not the host's code: what a particle call sends.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
