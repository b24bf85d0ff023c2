// Host stand-in written for this mod, not the host's code: moves a mob toward a wanted point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Walks the mob straight (horizontally) toward the wanted point at speedModifier * MOVEMENT_SPEED a tick. */
public class MoveControl {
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
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        this.speedModifier = speedModifier;
        hasWanted = true;
    }

    /** Drops the wish and the mob's horizontal motion. */
    public void stop() {
        hasWanted = false;
        mob.setDeltaMovement(mob.getDeltaMovement().multiply(0, 1, 0));
    }

    public void tick() {
        if (hasWanted) {
            move(new Vec3(wantedX - mob.getX(), 0, wantedZ - mob.getZ()), mob.getAttributeValue(Attributes.MOVEMENT_SPEED),
                    mob.getDeltaMovement().y);
        }
    }

    /** Motion along the offset at speedModifier * speed (plus y); stops within half a block. */
    protected void move(Vec3 offset, double speed, double y) {
        double length = offset.length();
        if (length < 0.5) {
            stop();
        } else {
            mob.setDeltaMovement(offset.scale(Math.min(speedModifier * speed, length) / length).add(0, y, 0));
        }
    }
}
