// Host stand-in written for this mod, not the host's code: the server side of a world.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** A server-side level; particles sent from here are recorded with their count. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    /** Players farther than this get no particles. */
    private static final double PARTICLE_RANGE = 32.0;

    public ServerLevel() {
        super(false);
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    /** Records the call and returns how many players are close enough to see it. */
    public int sendParticles(ParticleOptions options, double x, double y, double z, int count,
                             double xDist, double yDist, double zDist, double speed) {
        particles.add(new ParticleCall(options, x, y, z, count));
        int seen = 0;
        for (Player player : players()) {
            if (player instanceof ServerPlayer && player.distanceToSqr(x, y, z) < PARTICLE_RANGE * PARTICLE_RANGE) {
                seen++;
            }
        }
        return seen;
    }
}
