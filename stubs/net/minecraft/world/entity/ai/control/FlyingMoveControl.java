// Host stand-in written for this mod, not the host's code: moves a flying mob toward a wanted point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/**
 * Flies the mob in a straight line, in all three directions, toward the wanted point at
 * speedModifier * FLYING_SPEED blocks per tick, turning at most maxTurn degrees a tick. A mob
 * that hovers in place keeps no vertical speed while it has no wish.
 */
public class FlyingMoveControl extends MoveControl {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.maxTurn = maxTurn;
        this.hoversInPlace = hoversInPlace;
    }

    @Override
    public void stop() {
        this.hasWanted = false;
        this.mob.setDeltaMovement(Vec3.ZERO);
    }

    @Override
    public void tick() {
        if (!this.hasWanted) {
            if (this.hoversInPlace) {
                Vec3 motion = this.mob.getDeltaMovement();
                this.mob.setDeltaMovement(motion.x, 0, motion.z);
            }
            return;
        }
        Vec3 offset = new Vec3(this.wantedX - this.mob.getX(), this.wantedY - this.mob.getY(),
                this.wantedZ - this.mob.getZ());
        double distance = offset.length();
        if (distance < ARRIVED) {
            stop();
            return;
        }
        double step = Math.min(this.speedModifier * this.mob.getAttributeValue(Attributes.FLYING_SPEED), distance);
        this.mob.setDeltaMovement(offset.scale(step / distance));
        if (offset.x * offset.x + offset.z * offset.z > 1.0E-6) {
            this.mob.setYRot(turn(this.mob.getYRot(), yawTowards(offset.x, offset.z), this.maxTurn));
        }
    }
}
