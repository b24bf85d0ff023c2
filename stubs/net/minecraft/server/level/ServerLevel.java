// Host stand-in written for this mod, not the host's code: the server side of a world.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel() {
        super(false);
    }

    public void sendParticles(ParticleOptions options, double x, double y, double z, int count,
                              double dx, double dy, double dz, double speed) {
        particles.add(new ParticleCall(options, x, y, z, count));
    }
}
