// Host stand-in written for this mod, not the host's code: moves a mob toward a wanted point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/**
 * Walks the mob in a straight line, on the horizontal plane, toward the wanted point at
 * speedModifier * MOVEMENT_SPEED blocks per tick, turning its body that way. The wish is
 * dropped, and the walk stopped, within {@link #ARRIVED} blocks of the point.
 */
public class MoveControl {
    protected static final double ARRIVED = 0.5;
    /** Largest body turn per tick while walking, in degrees. */
    private static final float WALK_TURN = 90.0F;

    protected final Mob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected double speedModifier;
    protected boolean hasWanted;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public void setWantedPosition(double x, double y, double z, double speedModifier) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.speedModifier = speedModifier;
        this.hasWanted = true;
    }

    public boolean hasWanted() {
        return this.hasWanted;
    }

    /** Drops the wish and stops the mob's own walking (a navigation stop calls this). */
    public void stop() {
        this.hasWanted = false;
        Vec3 motion = this.mob.getDeltaMovement();
        this.mob.setDeltaMovement(0, motion.y, 0);
    }

    public void tick() {
        if (!this.hasWanted) {
            return;
        }
        double dx = this.wantedX - this.mob.getX();
        double dz = this.wantedZ - this.mob.getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < ARRIVED) {
            stop();
            return;
        }
        double step = Math.min(this.speedModifier * this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED), distance);
        this.mob.setDeltaMovement(dx / distance * step, this.mob.getDeltaMovement().y, dz / distance * step);
        this.mob.setYRot(turn(this.mob.getYRot(), yawTowards(dx, dz), WALK_TURN));
    }

    /** The yaw, in degrees, of a mob facing along (dx, dz). */
    protected static float yawTowards(double dx, double dz) {
        return (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
    }

    /** Turns from one yaw toward another by at most maxTurn degrees, the short way round. */
    protected static float turn(float from, float to, float maxTurn) {
        float difference = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return from + Math.max(-maxTurn, Math.min(maxTurn, difference));
    }
}
