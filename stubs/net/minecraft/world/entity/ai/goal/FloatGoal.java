// Host stand-in written for this mod, not the host's code: the goal that keeps a mob afloat in water.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** Swims upward while in water. */
public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        return mob.isInWater();
    }

    @Override
    public void tick() {
        Vec3 motion = mob.getDeltaMovement();
        mob.setDeltaMovement(motion.x, Math.max(motion.y, 0.12), motion.z);
    }
}
