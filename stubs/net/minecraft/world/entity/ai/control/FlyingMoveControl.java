// Host stand-in written for this mod, not the host's code: moves a flying mob toward a wanted point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Flies straight toward the wanted point at speedModifier * FLYING_SPEED a tick; hovers with no wish. */
public class FlyingMoveControl extends MoveControl {
    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
    }

    @Override
    public void tick() {
        if (hasWanted) {
            move(new Vec3(wantedX - mob.getX(), wantedY - mob.getY(), wantedZ - mob.getZ()),
                    mob.getAttributeValue(Attributes.FLYING_SPEED), 0);
        } else {
            mob.setDeltaMovement(mob.getDeltaMovement().multiply(1, 0, 1));
        }
    }
}
