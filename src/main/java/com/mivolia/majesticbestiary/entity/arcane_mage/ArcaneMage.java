/*
 * Ranged caster built on the shared monster base: its goal set gains a TimedRangedAttackGoal at
 * priority 2, and performRangedAttack spawns an arcane bolt at eye height aimed at the target's
 * mid-body. On the server, a successful hit from a living attacker may trigger a blink, which
 * tries random spots in a ring around the mob and plays portal particles and a teleport sound at
 * both ends. The blinkCooldown field links hurt and tick: hurt sets it only after a blink that
 * moved, and tick counts it down. The evoker sounds replace the silent defaults of the base class.
 */
package com.mivolia.majesticbestiary.entity.arcane_mage;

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

/**
 * Ranged caster that fires arcane bolts. When hurt by a living attacker it has a
 * chance to blink-teleport a few blocks away, followed by a cooldown.
 */
public class ArcaneMage extends BestiaryMonster implements RangedAttackMob {
    private static final float BOLT_DAMAGE = 3.5F;
    private static final float BLINK_CHANCE = 0.35F;
    private static final int BLINK_COOLDOWN_TICKS = 100; // 5 seconds
    private static final double MIN_BLINK_DISTANCE = 4;
    private static final double MAX_BLINK_DISTANCE = 8;
    private static final int BLINK_ATTEMPTS = 16;
    private static final int BLINK_PARTICLES = 32;

    /**
     * Ticks left before another blink may happen; zero means ready. A failed chance roll or a
     * blink with no clear spot leaves it unchanged.
     */
    private int blinkCooldown;

    public ArcaneMage(EntityType<? extends ArcaneMage> type, Level level) {
        super(type, level, "arcane_mage");
        this.goalSelector.addGoal(2, new TimedRangedAttackGoal<>(this, 1.0, 12.0F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 26)
                .add(Attributes.ARMOR, 2)
                .add(Attributes.MOVEMENT_SPEED, 0.26)
                .add(Attributes.FOLLOW_RANGE, 24);
    }

    @Override
    public int impactTicks() {
        return 9;
    }

    /**
     * Equal to the inherited default of impactTicks() * 2, that is 2 × 9 = 18.
     */
    @Override
    public int attackLengthTicks() {
        // The cast continues past the bolt's release point.
        return 18;
    }

    @Override
    public void tick() {
        super.tick();
        // Counts down once per tick and stops at zero.
        if (this.blinkCooldown > 0) {
            this.blinkCooldown--;
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        boolean hurt = super.hurt(source, amount);
        // The checks short-circuit, so the random roll happens only after the earlier checks pass,
        // and tryBlink runs only on a roll below 0.35. getEntity() is the entity behind the
        // damage, so a projectile's shooter also counts.
        if (hurt && !this.level().isClientSide() && this.blinkCooldown <= 0
                && source.getEntity() instanceof LivingEntity
                && this.random.nextFloat() < BLINK_CHANCE && tryBlink()) {
            this.blinkCooldown = BLINK_COOLDOWN_TICKS;
        }
        return hurt;
    }

    /** Teleports to the first clear spot within range, returning whether it moved. */
    private boolean tryBlink() {
        double originX = getX();
        double originY = getY();
        double originZ = getZ();
        for (int attempt = 0; attempt < BLINK_ATTEMPTS; attempt++) {
            double angle = this.random.nextDouble() * Math.PI * 2.0;
            // Uniform in 4 to 8 blocks; for example a roll of 0.5 gives 4 + 0.5 × 4 = 6.
            double distance = MIN_BLINK_DISTANCE + this.random.nextDouble() * (MAX_BLINK_DISTANCE - MIN_BLINK_DISTANCE);
            double x = originX + Math.cos(angle) * distance;
            double z = originZ + Math.sin(angle) * distance;
            // Vary the height by up to four blocks either way.
            double y = originY + (this.random.nextInt(9) - 4);
            // Returns false and leaves the mob where it was if the spot is unusable, so the loop
            // can try another.
            if (randomTeleport(x, y, z, true)) {
                // The origin was captured before the move, so effects play at both the old and the
                // new position.
                playBlinkEffects(originX, originY, originZ);
                playBlinkEffects(getX(), getY(), getZ());
                return true;
            }
        }
        // All 16 attempts failed; the caller then sets no cooldown.
        return false;
    }

    private void playBlinkEffects(double x, double y, double z) {
        if (this.level() instanceof ServerLevel serverLevel) {
            // Particles are raised to half the bounding-box height, with a 0.5 spread on each axis
            // and a speed of 0.1.
            serverLevel.sendParticles(ParticleTypes.PORTAL, x, y + this.getBbHeight() * 0.5, z,
                    BLINK_PARTICLES, 0.5, 0.5, 0.5, 0.1);
        }
        this.level().playSound(null, x, y, z, SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 1.0F, 1.0F);
    }

    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        // Aims from the mob's eye height to the middle of the target's height.
        Vec3 aim = new Vec3(target.getX() - getX(),
                target.getY(0.5) - getEyeY(),
                target.getZ() - getZ());
        ArcaneBoltProjectile bolt = new ArcaneBoltProjectile(
                this.level(), this, aim, BOLT_DAMAGE, ParticleTypes.ENCHANT, null);
        bolt.setPos(getX(), getEyeY() - 0.1, getZ());
        playSound(SoundEvents.EVOKER_CAST_SPELL, 1.0F, 1.0F);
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
