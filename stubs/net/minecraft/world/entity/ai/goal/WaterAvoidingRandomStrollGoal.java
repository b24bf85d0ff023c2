// Host stand-in written for this mod, not the host's code: the idle wander goal that keeps out of water.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** Now and then (1 in 120 a tick) walks to a random open-air spot (not water) within 10 blocks. */
public class WaterAvoidingRandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speed;
    private Vec3 spot;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        RandomSource random = mob.getRandom();
        if (random.nextInt(120) != 0) {
            return false;
        }
        spot = mob.position().add(random.nextInt(21) - 10, rise(random), random.nextInt(21) - 10);
        return mob.level().getBlockState(BlockPos.containing(spot)).isAir();
    }

    /** Height of the spot above the mob's feet. */
    protected int rise(RandomSource random) {
        return 0;
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(spot.x, spot.y, spot.z, speed);
    }

    @Override
    public void stop() {
        mob.getNavigation().stop();
    }
}
