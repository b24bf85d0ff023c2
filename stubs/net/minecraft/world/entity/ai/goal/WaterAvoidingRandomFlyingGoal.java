// Host stand-in written for this mod, not the host's code: the idle wander goal of flying mobs.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Now and then flies to a random point in open air within {@link #RANGE} blocks across and a few
 * blocks below or above the mob.
 */
public class WaterAvoidingRandomFlyingGoal extends WaterAvoidingRandomStrollGoal {
    private static final int TRIES = 10;

    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    @Override
    @Nullable
    protected Vec3 getPosition() {
        RandomSource random = this.mob.getRandom();
        for (int i = 0; i < TRIES; i++) {
            Vec3 spot = new Vec3(this.mob.getX() + (random.nextDouble() * 2 - 1) * RANGE,
                    this.mob.getY() + random.nextInt(7) - 2,
                    this.mob.getZ() + (random.nextDouble() * 2 - 1) * RANGE);
            if (this.mob.level().getBlockState(BlockPos.containing(spot.x, spot.y, spot.z)).isAir() && isDry(spot)) {
                return spot;
            }
        }
        return null;
    }
}
