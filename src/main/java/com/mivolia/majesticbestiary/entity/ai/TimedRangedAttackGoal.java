package com.mivolia.majesticbestiary.entity.ai;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.RangedAttackMob;

import org.jetbrains.annotations.Nullable;

/**
 * Ranged attack paced by the caster's attack clip. The mob closes in until its target is
 * within the attack radius and in sight, then stands, faces it and starts a cast: the
 * "attack" clip plays at once, the bolt leaves at {@code impactTicks()} into the cast, and
 * the cast runs on to {@code attackLengthTicks()} before the next one may start.
 *
 * <p>A target that dies or is lost ends the goal, and with it any cast in flight.
 */
public class TimedRangedAttackGoal<T extends BestiaryMonster & RangedAttackMob> extends Goal {
    /** Turn speed for facing the target, in degrees per tick. */
    private static final float LOOK_SPEED = 30.0F;

    private final T mob;
    private final double speedModifier;
    /** Compared with distanceToSqr, which avoids a square root. */
    private final float attackRadiusSqr;
    @Nullable
    private LivingEntity target;
    /** Ticks into the current cast; -1 while no cast is running. */
    private int castTicks = -1;

    public TimedRangedAttackGoal(T mob, double speedModifier, float attackRadius) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackRadiusSqr = attackRadius * attackRadius;
        // Holding MOVE keeps the stroll goals from walking the mob off while it casts.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity current = this.mob.getTarget();
        if (current == null || !current.isAlive()) {
            return false;
        }
        // Re-read each time, so a switch of target is followed at once.
        this.target = current;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        return canUse();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        // The cast is counted in ticks, so it must not skip any.
        return true;
    }

    @Override
    public void stop() {
        // An unfinished cast is dropped: the next one starts from the beginning.
        this.target = null;
        this.castTicks = -1;
    }

    @Override
    public void tick() {
        LivingEntity current = this.target;
        if (current == null) {
            return;
        }
        if (this.castTicks >= 0) {
            this.castTicks++;
            // The bolt goes at the target even if it stepped out of range during the wind-up.
            if (this.castTicks == this.mob.impactTicks()) {
                this.mob.performRangedAttack(current, 1.0F);
            }
            if (this.castTicks < this.mob.attackLengthTicks()) {
                // The cast continues past the bolt's release point; the mob stays put and keeps
                // facing the target until the clip ends.
                this.mob.getLookControl().setLookAt(current, LOOK_SPEED, LOOK_SPEED);
                return;
            }
            // The cast is over. Falling through lets the next one start on this same tick, so
            // casts follow each other every attackLengthTicks().
            this.castTicks = -1;
        }

        this.mob.getLookControl().setLookAt(current, LOOK_SPEED, LOOK_SPEED);
        if (this.mob.distanceToSqr(current) <= this.attackRadiusSqr && this.mob.hasLineOfSight(current)) {
            this.mob.getNavigation().stop();
            this.mob.triggerAnim("main", "attack");
            this.castTicks = 0;
        } else {
            this.mob.getNavigation().moveTo(current, this.speedModifier);
        }
    }
}
