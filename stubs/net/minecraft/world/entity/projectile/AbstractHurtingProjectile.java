// Host stand-in written for this mod, not the host's code: the game's straight-flying projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Flies straight along its direction at 1 block a tick, with no gravity. Each tick it hits the
 * nearest living entity (not its owner) whose box its path enters, or else the first solid
 * block on the path, and calls onHit.
 */
public abstract class AbstractHurtingProjectile extends Projectile {
    private static final double SPEED = 1.0;
    /** Step used to look for solid blocks along the path. */
    private static final double BLOCK_STEP = 0.1;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
        setNoGravity(true);
    }

    /** Starts at the owner's eyes, heading along movement (only its direction counts). */
    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity owner,
                                        Vec3 movement, Level level) {
        this(type, level);
        setOwner(owner);
        moveTo(owner.getX(), owner.getEyeY(), owner.getZ(), owner.getYRot(), owner.getXRot());
        setDeltaMovement(movement.normalize().scale(SPEED));
    }

    @Override
    public void tick() {
        baseTick();
        if (shouldBurn()) {
            igniteForSeconds(1.0F);
        }
        Vec3 motion = getDeltaMovement();
        HitResult hit = findHit(motion);
        if (hit != null) {
            onHit(hit);
        }
        if (isRemoved()) {
            return;
        }
        setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
        ParticleOptions trail = getTrailParticle();
        if (trail != null && level().isClientSide()) {
            level().addParticle(trail, getX(), getY() + 0.5, getZ(), 0.0, 0.0, 0.0);
        }
    }

    /** The nearest hit along this tick's path from the box centre, or null. */
    @Nullable
    private HitResult findHit(Vec3 motion) {
        Vec3 from = getBoundingBox().getCenter();
        Vec3 to = from.add(motion);
        HitResult nearest = findBlockHit(from, motion);
        double nearestDistance = nearest == null ? Double.MAX_VALUE : from.distanceToSqr(nearest.getLocation());
        double reach = getBbWidth() / 2.0;
        for (Entity target : level().getEntitiesOfClass(Entity.class,
                getBoundingBox().expandTowards(motion).inflate(1.0), this::canHitEntity)) {
            Vec3 point = target.getBoundingBox().inflate(reach).clip(from, to).orElse(null);
            if (point != null && from.distanceToSqr(point) < nearestDistance) {
                nearest = new EntityHitResult(target, point);
                nearestDistance = from.distanceToSqr(point);
            }
        }
        return nearest;
    }

    @Nullable
    private BlockHitResult findBlockHit(Vec3 from, Vec3 motion) {
        int steps = Math.max(1, (int) Math.ceil(motion.length() / BLOCK_STEP));
        for (int i = 0; i <= steps; i++) {
            Vec3 point = from.add(motion.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (level().getBlockState(pos).isSolid()) {
                return new BlockHitResult(point, pos);
            }
        }
        return null;
    }

    /** Whether the projectile burns in flight. */
    protected boolean shouldBurn() {
        return false;
    }

    /** Particle drawn behind it on clients each tick; null for none. */
    @Nullable
    protected ParticleOptions getTrailParticle() {
        return null;
    }
}
