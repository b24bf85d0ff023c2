// Host stand-in written for this mod, not the host's code: the navigation of mobs at home in water and on land.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** Walks as on the ground; in water it also swims up or down toward the goal, reached in 3D. */
public class AmphibiousPathNavigation extends PathNavigation {
    public AmphibiousPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    public void tick() {
        super.tick();
        if (active && mob.isInWater()) {
            double step = speed * mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
            double dy = Math.max(-step, Math.min(step, goalY - mob.getY()));
            mob.setDeltaMovement(mob.getDeltaMovement().multiply(1, 0, 1).add(0, dy, 0));
        }
    }

    @Override
    protected boolean in3d() {
        return mob.isInWater();
    }
}
