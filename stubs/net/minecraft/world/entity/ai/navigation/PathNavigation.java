// Host stand-in written for this mod, not the host's code: steers a mob toward a goal point or entity.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * No pathfinding: each tick the mob's move control is pointed straight at the goal (a fixed point,
 * or an entity's current position) until the mob is within {@link #REACHED} blocks of it.
 */
public abstract class PathNavigation {
    protected static final double REACHED = 1.0;

    protected final Mob mob;
    protected final Level level;
    protected double speedModifier;
    protected boolean active;
    @Nullable
    protected Entity targetEntity;
    protected double goalX;
    protected double goalY;
    protected double goalZ;
    protected boolean canFloat;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speedModifier) {
        this.targetEntity = null;
        this.goalX = x;
        this.goalY = y;
        this.goalZ = z;
        this.speedModifier = speedModifier;
        this.active = true;
        return true;
    }

    /** Follows the entity where it goes; false (and no change) for no entity. */
    public boolean moveTo(@Nullable Entity entity, double speedModifier) {
        if (entity == null) {
            return false;
        }
        moveTo(entity.getX(), entity.getY(), entity.getZ(), speedModifier);
        this.targetEntity = entity;
        return true;
    }

    public boolean isDone() {
        return !this.active;
    }

    /** Drops the goal and halts the mob's move control. */
    public void stop() {
        this.active = false;
        this.targetEntity = null;
        this.mob.getMoveControl().stop();
    }

    public void setCanFloat(boolean canFloat) {
        this.canFloat = canFloat;
    }

    public void tick() {
        if (!this.active) {
            return;
        }
        if (this.targetEntity != null) {
            if (this.targetEntity.isRemoved()) {
                stop();
                return;
            }
            this.goalX = this.targetEntity.getX();
            this.goalY = this.targetEntity.getY();
            this.goalZ = this.targetEntity.getZ();
        }
        if (distanceToGoal() <= REACHED) {
            stop();
            return;
        }
        this.mob.getMoveControl().setWantedPosition(this.goalX, this.goalY, this.goalZ, this.speedModifier);
    }

    /** Distance to the goal as this navigation measures it: across the ground by default. */
    protected double distanceToGoal() {
        double dx = this.goalX - this.mob.getX();
        double dz = this.goalZ - this.mob.getZ();
        return Math.sqrt(dx * dx + dz * dz);
    }

    /** Straight-line distance to the goal, for mobs that move up and down too. */
    protected final double distanceToGoal3d() {
        double dx = this.goalX - this.mob.getX();
        double dy = this.goalY - this.mob.getY();
        double dz = this.goalZ - this.mob.getZ();
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
