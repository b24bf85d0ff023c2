// Host stand-in written for this mod, not the host's code: the base of the goals that choose a mob's target.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/** Keeps the mob's target while it is attackable and within the follow range; stopping clears it. */
public abstract class TargetGoal extends Goal {
    protected final Mob mob;

    TargetGoal(Mob mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canContinueToUse() {
        return canAttack(mob.getTarget());
    }

    @Override
    public void stop() {
        mob.setTarget(null);
    }

    double range() {
        return mob.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    /** Alive, in range, not the mob itself and not a creative or spectator player. */
    boolean canAttack(LivingEntity target) {
        return target != null && target != mob && target.isAlive() && mob.distanceTo(target) <= range()
                && !(target instanceof Player player && (player.isCreative() || player.isSpectator()));
    }
}
