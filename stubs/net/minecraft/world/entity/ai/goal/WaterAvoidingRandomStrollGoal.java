// Host stand-in written for this mod, not the host's code: the idle wander goal that keeps out of water.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * A random stroll that never picks a spot in water (a few tries, then none).
 */
public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    private static final int TRIES = 10;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    @Override
    @Nullable
    protected Vec3 getPosition() {
        for (int i = 0; i < TRIES; i++) {
            Vec3 spot = super.getPosition();
            if (spot != null && isDry(spot)) {
                return spot;
            }
        }
        return null;
    }

    protected boolean isDry(Vec3 spot) {
        return this.mob.level().getFluidState(BlockPos.containing(spot.x, spot.y, spot.z)).isEmpty();
    }
}
