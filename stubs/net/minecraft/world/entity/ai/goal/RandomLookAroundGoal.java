// Host stand-in written for this mod, not the host's code: the idle goal of glancing around.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

/** Now and then looks in a random direction for one to two seconds. */
public class RandomLookAroundGoal extends Goal {
    private final Mob mob;
    private double angle;
    private int time;

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        return mob.getRandom().nextInt(50) == 0;
    }

    @Override
    public boolean canContinueToUse() {
        return time > 0;
    }

    @Override
    public void start() {
        angle = Math.toRadians(mob.getRandom().nextInt(360));
        time = 20 + mob.getRandom().nextInt(20);
    }

    @Override
    public void tick() {
        time--;
        mob.getLookControl().setLookAt(mob.getX() + Math.cos(angle), mob.getEyeY(), mob.getZ() + Math.sin(angle));
    }
}
