// Host stand-in written for this mod, not the host's code: turns a mob to face a point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/**
 * Turns the mob's yaw toward the point it was last asked to look at, at most the given speed
 * per tick. A wish lasts for one tick, so goals renew it every tick they want it. Pitch is not
 * modelled.
 */
public class LookControl {
    /** Turn speed, in degrees per tick, when none is given. */
    private static final float DEFAULT_TURN = 10.0F;

    protected final Mob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected float yMaxRotSpeed;
    protected boolean hasWanted;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /** Looks at the entity's eyes; xMaxRotAngle is accepted for the pitch, which is not modelled. */
    public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        setLookAt(entity.getX(), entity.getEyeY(), entity.getZ(), yMaxRotSpeed, xMaxRotAngle);
    }

    public void setLookAt(double x, double y, double z) {
        setLookAt(x, y, z, DEFAULT_TURN, DEFAULT_TURN);
    }

    public void setLookAt(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.yMaxRotSpeed = yMaxRotSpeed;
        this.hasWanted = true;
    }

    public void tick() {
        if (!this.hasWanted) {
            return;
        }
        this.hasWanted = false;
        double dx = this.wantedX - this.mob.getX();
        double dz = this.wantedZ - this.mob.getZ();
        if (dx * dx + dz * dz > 1.0E-6) {
            this.mob.setYRot(MoveControl.turn(this.mob.getYRot(), MoveControl.yawTowards(dx, dz), this.yMaxRotSpeed));
        }
    }
}
