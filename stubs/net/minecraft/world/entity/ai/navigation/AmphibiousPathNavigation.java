// Host stand-in written for this mod, not the host's code: the navigation of mobs at home in water and on land.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Moves straight toward the goal on land as a walking mob does; in water it also swims up or
 * down toward the goal's height, and the goal counts as reached in three dimensions.
 */
public class AmphibiousPathNavigation extends PathNavigation {
    public AmphibiousPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.active && this.mob.isInWater()) {
            double speed = this.speedModifier * this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
            double dy = Math.max(-speed, Math.min(speed, this.goalY - this.mob.getY()));
            Vec3 motion = this.mob.getDeltaMovement();
            this.mob.setDeltaMovement(motion.x, dy, motion.z);
        }
    }

    @Override
    protected double distanceToGoal() {
        return this.mob.isInWater() ? distanceToGoal3d() : super.distanceToGoal();
    }
}
