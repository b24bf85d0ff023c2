/*
 * Defines a ranged caster that fires arcane bolts and, when hurt by a living attacker, may
 * teleport a few blocks away. hurt decides whether to blink, and tryBlink searches for a landing
 * spot and plays effects at both ends. The blinkCooldown field, set in hurt and counted down in
 * tick, spaces blinks apart. Bolts are fired from performRangedAttack, the RangedAttackMob
 * callback.
 */
package com.mivolia.majesticbestiary.entity.rune_apprentice;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;
import com.mivolia.majesticbestiary.entity.ai.TimedRangedAttackGoal;
import com.mivolia.majesticbestiary.entity.projectile.ArcaneBoltProjectile;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class RuneApprentice extends BestiaryMonster implements RangedAttackMob {
    private static final float BOLT_DAMAGE = 2.8F;
    private static final float BLINK_CHANCE = 0.35F;
    /**
     * 100 ticks is five seconds at 20 ticks per second.
     */
    private static final int BLINK_COOLDOWN_TICKS = 100;
    private static final double MIN_BLINK_DISTANCE = 4.0;
    private static final double MAX_BLINK_DISTANCE = 8.0;
    /**
     * The number of candidate spots tried per blink before giving up.
     */
    private static final int BLINK_ATTEMPTS = 16;
    private static final int BLINK_PARTICLES = 32;

    /**
     * Ticks left before another blink is allowed; 0 means ready.
     */
    private int blinkCooldown;

    public RuneApprentice(EntityType<? extends RuneApprentice> type, Level level) {
        super(type, level, "rune_apprentice");
        this.goalSelector.addGoal(2, new TimedRangedAttackGoal<>(this, 1.0, 12.0F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // No ATTACK_DAMAGE is set because bolt damage comes from BOLT_DAMAGE instead.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 28.0)
                .add(Attributes.ARMOR, 2.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    public int impactTicks() {
        return 10;
    }

    @Override
    public int attackLengthTicks() {
        return 18;
    }

    @Override
    protected int experienceReward() {
        return 10;
    }

    @Override
    public void tick() {
        super.tick();
        // The count stops at zero, so an apprentice that has gone unhurt for a while can blink at
        // once.
        if (this.blinkCooldown > 0) {
            this.blinkCooldown--;
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        boolean hurt = super.hurt(source, amount);
        // Blinks only if the damage went through, on the server, off cooldown, with a living
        // entity behind the source, and on a 35% roll; an arrow's shooter counts, but fall damage
        // does not.
        if (hurt && !this.level().isClientSide() && this.blinkCooldown <= 0
                && source.getEntity() instanceof LivingEntity && this.random.nextFloat() < BLINK_CHANCE) {
            if (this.tryBlink()) {
                // The cooldown starts only after a successful blink, so if every attempt fails,
                // the next qualifying hit can try again.
                this.blinkCooldown = BLINK_COOLDOWN_TICKS;
            }
        }
        return hurt;
    }

    private boolean tryBlink() {
        // The origin is saved before the loop because a successful teleport changes getX, getY and
        // getZ.
        double originX = this.getX();
        double originY = this.getY();
        double originZ = this.getZ();
        for (int attempt = 0; attempt < BLINK_ATTEMPTS; attempt++) {
            double angle = this.random.nextDouble() * Math.PI * 2.0;
            // The distance is uniform between 4 and 8 blocks in a random direction; for angle 0
            // and a roll of 0.5, the spot lies 6 blocks along +X.
            double distance = MIN_BLINK_DISTANCE + this.random.nextDouble() * (MAX_BLINK_DISTANCE - MIN_BLINK_DISTANCE);
            double x = originX + Math.cos(angle) * distance;
            double z = originZ + Math.sin(angle) * distance;
            // nextInt(9) gives 0 to 8, so the height offset runs from -4 to +4 blocks.
            double y = originY + (this.random.nextInt(9) - 4);
            // randomTeleport moves the point down to solid ground and returns false for spots that
            // collide or have no floor; the true flag also broadcasts the teleport event.
            if (this.randomTeleport(x, y, z, true)) {
                this.playBlinkEffects(originX, originY, originZ);
                // The position is read after the move, so the two calls mark the departure and the
                // arrival.
                this.playBlinkEffects(this.getX(), this.getY(), this.getZ());
                return true;
            }
        }
        return false;
    }

    private void playBlinkEffects(double x, double y, double z) {
        // sendParticles exists only on the server level, so particles are skipped elsewhere, while
        // the sound below still plays.
        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.PORTAL, x, y + this.getBbHeight() * 0.5, z,
                    BLINK_PARTICLES, 0.5, 0.5, 0.5, 0.1);
        }
        // A null player excludes nobody, so every nearby player hears the sound.
        this.level().playSound(null, x, y, z, SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 1.0F, 1.0F);
    }

    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        // Uses the same eye-to-mid-body aim as ArcaneBoltProjectile.shoot; the velocity argument
        // is not used.
        Vec3 aim = new Vec3(
                target.getX() - this.getX(),
                target.getY(0.5) - this.getEyeY(),
                target.getZ() - this.getZ());
        ArcaneBoltProjectile bolt = new ArcaneBoltProjectile(this.level(), this, aim, BOLT_DAMAGE,
                ParticleTypes.ENCHANT, null);
        // Moves the spawn point to 0.1 below eye height, matching the aim origin.
        bolt.setPos(this.getX(), this.getEyeY() - 0.1, this.getZ());
        this.playSound(SoundEvents.EVOKER_CAST_SPELL, 1.0F, 1.0F);
        this.level().addFreshEntity(bolt);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.EVOKER_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.EVOKER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.EVOKER_DEATH;
    }
}
