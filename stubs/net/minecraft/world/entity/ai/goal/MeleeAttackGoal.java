// Host stand-in written for this mod, not the host's code: the goal of chasing and hitting the target.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Chases the live target and calls doHurtTarget when it is in reach, at most once a second. */
public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private int pathDelay;
    private int attackDelay;

    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void start() {
        pathDelay = 0;
    }

    @Override
    public void stop() {
        mob.getNavigation().stop();
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        mob.getLookControl().setLookAt(target, 30, 30);
        // The chase is renewed every 10 ticks, so a navigation stop in between (a casting boss) holds.
        if (--pathDelay <= 0) {
            pathDelay = 10;
            mob.getNavigation().moveTo(target, speed);
        }
        if (--attackDelay <= 0 && mob.isWithinMeleeAttackRange(target)) {
            attackDelay = 20;
            mob.doHurtTarget(target);
        }
    }
}
