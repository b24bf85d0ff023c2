// Host stand-in written for this mod, not the host's code: turns a mob to face a point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Turns the mob's yaw to face the point at once; speeds and pitch are not modelled. */
public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        setLookAt(entity.getX(), entity.getEyeY(), entity.getZ());
    }

    public void setLookAt(double x, double y, double z) {
        mob.setYRot((float) Math.toDegrees(Math.atan2(z - mob.getZ(), x - mob.getX())) - 90);
    }

    public void tick() {}
}
