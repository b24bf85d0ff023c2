// Host stand-in written for this mod, not the host's code: the game's straight-flying projectile.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

/** Flies 1 block a tick in quarter steps; a step hits a living entity (not the owner) it overlaps, else a solid block. */
public abstract class AbstractHurtingProjectile extends Entity {
    @Nullable
    private Entity owner;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
        setNoGravity(true);
    }

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity owner,
                                        Vec3 movement, Level level) {
        this(type, level);
        this.owner = owner;
        moveTo(owner.getX(), owner.getEyeY(), owner.getZ());
        setDeltaMovement(movement.normalize());
    }

    @Nullable
    public Entity getOwner() { return owner; }

    @Override
    public void tick() {
        baseTick();
        if (shouldBurn()) {
            igniteForSeconds(1.0F);
        }
        // Speed stays fixed here, but the game's projectile adds an acceleration every tick and
        // slows its motion, more so in water.
        Vec3 step = getDeltaMovement().scale(0.25);
        for (int i = 0; i < 4 && !isRemoved(); i++) {
            setPos(getX() + step.x, getY() + step.y, getZ() + step.z);
            List<LivingEntity> hits = level().getEntitiesOfClass(LivingEntity.class, getBoundingBox(),
                    target -> target.isAlive() && target != owner && !(target instanceof Player player && player.isSpectator()));
            if (!hits.isEmpty()) {
                onHit(new EntityHitResult(hits.get(0)));
            } else if (level().getBlockState(blockPosition()).isSolid()) {
                onHit(new HitResult());
            }
        }
        if (level().isClientSide() && getTrailParticle() != null) {
            level().addParticle(getTrailParticle(), getX(), getY() + 0.5, getZ(), 0, 0, 0);
        }
    }

    /**
     * Block hits never reach an onHitBlock here, unlike the game, which passes them on to it.
     */
    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult entityHit) {
            onHitEntity(entityHit);
        }
    }

    protected void onHitEntity(EntityHitResult result) {}
    /** Burns in flight unless overridden. */
    protected boolean shouldBurn() { return true; }
    @Nullable
    protected ParticleOptions getTrailParticle() { return null; }
}
