// Host stand-in written for this mod, not the host's code: steers a mob toward a goal point.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** No pathfinding: points the move control straight at the goal until within a block of it. */
public abstract class PathNavigation {
    protected final Mob mob;
    protected double goalY;
    protected double speed;
    protected boolean active;
    private double goalX;
    private double goalZ;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        goalX = x;
        goalY = y;
        goalZ = z;
        this.speed = speed;
        return active = true;
    }

    /** Goes to where the entity is now. */
    public boolean moveTo(Entity entity, double speed) {
        return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
    }

    public boolean isDone() {
        return !active;
    }

    public void stop() {
        active = false;
        mob.getMoveControl().stop();
    }

    public void tick() {
        if (!active) {
            return;
        }
        double distance = Math.hypot(goalX - mob.getX(), goalZ - mob.getZ());
        if (Math.hypot(distance, in3d() ? goalY - mob.getY() : 0) <= 1) {
            stop();
        } else {
            mob.getMoveControl().setWantedPosition(goalX, goalY, goalZ, speed);
        }
    }

    /** Whether the goal counts as reached in three dimensions (not just across the ground). */
    protected boolean in3d() {
        return false;
    }
}
