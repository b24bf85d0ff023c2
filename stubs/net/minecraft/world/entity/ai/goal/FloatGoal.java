// Host stand-in written for this mod, not the host's code: the goal that keeps a mob afloat in water.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/**
 * While the mob is in water it swims upward; out of water it does nothing.
 */
public class FloatGoal extends Goal {
    /** Upward speed in blocks per tick while in water. */
    private static final double RISE_SPEED = 0.12;

    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        return this.mob.isInWater();
    }

    @Override
    public void tick() {
        Vec3 motion = this.mob.getDeltaMovement();
        this.mob.setDeltaMovement(motion.x, Math.max(motion.y, RISE_SPEED), motion.z);
    }
}
