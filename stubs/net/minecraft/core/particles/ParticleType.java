// Host stand-in written for this mod, not the host's code: a kind of particle.
package net.minecraft.core.particles;

/** A kind of particle; its options are of type T. Registered in BuiltInRegistries.PARTICLE_TYPE. */
public class ParticleType<T extends ParticleOptions> {
    protected ParticleType() {
    }
}
