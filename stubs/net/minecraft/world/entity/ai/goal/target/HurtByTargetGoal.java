// Host stand-in written for this mod, not the host's code: the goal of turning on the last attacker.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

/**
 * Targets the mob's last attacker, once until another one comes between; with setAlertOthers
 * it also sets it on nearby mobs of the mob's class that have no target.
 */
public class HurtByTargetGoal extends TargetGoal {
    private boolean alertOthers;
    private LivingEntity reactedTo;

    public HurtByTargetGoal(PathfinderMob mob) {
        super(mob);
    }

    public HurtByTargetGoal setAlertOthers() {
        alertOthers = true;
        return this;
    }

    @Override
    public boolean canUse() {
        LivingEntity attacker = mob.getLastHurtByMob();
        if (attacker == null) {
            reactedTo = null;
        }
        return attacker != reactedTo && canAttack(attacker);
    }

    @Override
    public void start() {
        reactedTo = mob.getLastHurtByMob();
        mob.setTarget(reactedTo);
        if (alertOthers) {
            for (Mob other : mob.level().getEntitiesOfClass(mob.getClass(), mob.getBoundingBox().inflate(range()))) {
                if (other.getTarget() == null && other != reactedTo) {
                    other.setTarget(reactedTo);
                }
            }
        }
    }
}
