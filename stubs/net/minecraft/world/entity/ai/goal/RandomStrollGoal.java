// Host stand-in written for this mod, not the host's code: the idle wander goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Now and then (one chance in {@code interval} per tick) walks to a random spot within
 * {@link #RANGE} blocks, and stops once it gets there.
 */
public class RandomStrollGoal extends Goal {
    protected static final int RANGE = 10;

    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected int interval = 120;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (this.mob.getRandom().nextInt(this.interval) != 0) {
            return false;
        }
        Vec3 spot = getPosition();
        if (spot == null) {
            return false;
        }
        this.wantedX = spot.x;
        this.wantedY = spot.y;
        this.wantedZ = spot.z;
        return true;
    }

    /** A spot on the mob's level within {@link #RANGE} blocks, or null for none. */
    @Nullable
    protected Vec3 getPosition() {
        RandomSource random = this.mob.getRandom();
        return new Vec3(this.mob.getX() + (random.nextDouble() * 2 - 1) * RANGE, this.mob.getY(),
                this.mob.getZ() + (random.nextDouble() * 2 - 1) * RANGE);
    }

    @Override
    public boolean canContinueToUse() {
        return !this.mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        this.mob.getNavigation().moveTo(this.wantedX, this.wantedY, this.wantedZ, this.speedModifier);
    }

    @Override
    public void stop() {
        this.mob.getNavigation().stop();
    }
}
