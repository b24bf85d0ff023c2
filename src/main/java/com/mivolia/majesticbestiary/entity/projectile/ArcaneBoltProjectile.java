/*
 * Implements a magic projectile that flies in a straight line, damages the first entity it hits,
 * and can also add a status effect or set the victim burning. Casters either call shoot or build a
 * bolt with a constructor and spawn it themselves. The trail particle is kept as a registry id in
 * synced entity data so clients can draw it. Damage, effect and burn time live only in plain
 * fields. A bolt removes itself after its first hit or once it reaches LIFETIME_TICKS.
 */
package com.mivolia.majesticbestiary.entity.projectile;

import com.mivolia.majesticbestiary.registry.BestiaryEntities;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ArcaneBoltProjectile extends AbstractHurtingProjectile {
    /**
     * 60 ticks is three seconds at the normal 20 ticks per second.
     */
    private static final int LIFETIME_TICKS = 60;
    /**
     * Holds the trail particle's numeric id in the particle type registry.
     */
    private static final EntityDataAccessor<Integer> DATA_PARTICLE =
            SynchedEntityData.defineId(ArcaneBoltProjectile.class, EntityDataSerializers.INT);

    private float damage = 4.0F;
    @Nullable
    private MobEffectInstance effect;
    private int fireSeconds;

    /**
     * Used when the entity type itself creates the bolt, such as on the client; a bolt built this
     * way keeps the 4.0 default damage, no effect and no burning.
     */
    public ArcaneBoltProjectile(EntityType<? extends ArcaneBoltProjectile> type, Level level) {
        super(type, level);
    }

    public ArcaneBoltProjectile(Level level, LivingEntity owner, Vec3 movement, float damage,
            ParticleOptions trailParticle, @Nullable MobEffectInstance effect) {
        this(level, owner, movement, damage, trailParticle, effect, 0);
    }

    public ArcaneBoltProjectile(Level level, LivingEntity owner, Vec3 movement, float damage,
            ParticleOptions trailParticle, @Nullable MobEffectInstance effect, int fireSeconds) {
        super(BestiaryEntities.ARCANE_BOLT.get(), owner, movement, level);
        this.damage = damage;
        this.effect = effect;
        this.fireSeconds = fireSeconds;
        // Runs after super, which has already defined the synced data this writes into.
        this.setTrailParticle(trailParticle);
    }

    /**
     * Fires an arcane bolt from just under the caster's eyes at the target's mid-body. Shared by
     * the casters whose bolt needs nothing beyond damage, trail and burning time.
     *
     * @param fireSeconds seconds the victim burns for; 0 for none
     */
    public static void shoot(LivingEntity caster, LivingEntity target, float damage,
            ParticleOptions trail, int fireSeconds) {
        // Aims from eye height to the target's mid-height, so the bolt allows for a difference
        // in height.
        Vec3 aim = new Vec3(target.getX() - caster.getX(),
                target.getY(0.5) - caster.getEyeY(),
                target.getZ() - caster.getZ());
        ArcaneBoltProjectile bolt = new ArcaneBoltProjectile(caster.level(), caster, aim, damage,
                trail, null, fireSeconds);
        // Replaces the spawn position taken from the owner with one 0.1 below eye height, which is
        // close to the point the aim vector was measured from.
        bolt.setPos(caster.getX(), caster.getEyeY() - 0.1, caster.getZ());
        caster.level().addFreshEntity(bolt);
    }

    private void setTrailParticle(ParticleOptions trailParticle) {
        // Only the type's id is stored, so any options beyond the bare type are dropped;
        // getTrailParticle can restore nothing more than the type.
        this.entityData.set(DATA_PARTICLE, BuiltInRegistries.PARTICLE_TYPE.getId(trailParticle.getType()));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The enchant particle is the default until setTrailParticle overwrites it.
        builder.define(DATA_PARTICLE, BuiltInRegistries.PARTICLE_TYPE.getId(ParticleTypes.ENCHANT));
    }

    @Override
    public void tick() {
        super.tick();
        // The age-out runs on the server only; the removal then reaches clients.
        if (!this.level().isClientSide() && this.tickCount >= LIFETIME_TICKS) {
            this.discard();
        }
    }

    @Override
    protected void onHit(HitResult result) {
        // super first dispatches to onHitEntity or the block handler, so damage is dealt before
        // the server discards the bolt, which limits each bolt to one hit.
        super.onHit(result);
        if (!this.level().isClientSide()) {
            this.discard();
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity owner = this.getOwner();
        Entity victim = result.getEntity();
        // Counts as indirect magic damage from the bolt, credited to the owner, which may be null
        // if the owner is gone.
        victim.hurt(this.damageSources().indirectMagic(this, owner), this.damage);
        if (this.effect != null && victim instanceof LivingEntity living) {
            // A fresh copy is applied, so the stored template object itself is never put on an
            // entity.
            living.addEffect(new MobEffectInstance(this.effect), owner);
        }
        if (this.fireSeconds > 0 && victim instanceof LivingEntity living) {
            living.igniteForSeconds(this.fireSeconds);
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Refusing all damage means the bolt cannot be knocked aside or destroyed by being struck.
        return false;
    }

    protected boolean shouldBurn() {
        // Keeps the bolt from being set alight in flight as a fireball would be.
        return false;
    }

    @Nullable
    protected ParticleOptions getTrailParticle() {
        ParticleType<?> type = BuiltInRegistries.PARTICLE_TYPE.byId(this.entityData.get(DATA_PARTICLE));
        // Only parameterless types, which are their own options, survive the round trip; any other
        // type gives null and no trail is drawn.
        return type instanceof ParticleOptions options ? options : null;
    }
}
