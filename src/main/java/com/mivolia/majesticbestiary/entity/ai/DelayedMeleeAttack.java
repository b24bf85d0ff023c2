package com.mivolia.majesticbestiary.entity.ai;

import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Defers a mob's melee hit until its swing reaches the strike frame. The mob
 * schedules the swing with a delay; {@link #tick()} (called from the entity's server
 * tick) decrements the counter and only then hands back the queued target, so the
 * hit lands after the delay instead of the instant the attack starts.
 *
 * <p>One pending hit at a time: {@link #schedule} returns false while a swing is
 * still in flight. {@link #cancel()} aborts a queued hit (e.g. on death).
 */
public final class DelayedMeleeAttack {
    @Nullable
    private LivingEntity target;
    /**
     * Only meaningful while target is non-null.
     */
    private int ticks;

    /** Queues a hit for {@code delayTicks} server ticks. False if one is already pending. */
    public boolean schedule(LivingEntity target, int delayTicks) {
        if (isPending()) {
            return false;
        }
        this.target = target;
        // tick() decrements before it checks, so a delay of 9 hands back the target on the ninth
        // tick, and a delay of 0 or 1 on the first.
        this.ticks = delayTicks;
        return true;
    }

    public boolean isPending() {
        // Pending is keyed on target, not on ticks.
        return this.target != null;
    }

    /** Drops any queued hit without landing it. */
    public void cancel() {
        this.target = null;
        this.ticks = 0;
    }

    /** Advances one server tick; returns the target to hit once the delay elapses. */
    @Nullable
    public LivingEntity tick() {
        if (this.target == null) {
            return null;
        }
        if (--this.ticks > 0) {
            return null;
        }
        LivingEntity impact = this.target;
        // Clears the slot before returning, so the same hit can never land twice and the next
        // schedule succeeds.
        cancel();
        return impact;
    }
}
