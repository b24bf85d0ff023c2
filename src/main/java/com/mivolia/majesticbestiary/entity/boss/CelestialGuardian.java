/*
 * Runs one boss on top of BestiaryBoss. A melee chase goal gives ordinary attacks, onMeleeHit adds
 * a splash slash, and the base class picks among SPECIALS by distance and weight. Each special
 * then runs in two steps keyed on its animation name: onWindup draws the warning, and for the
 * sword rain also fixes the strike points in rainPoints. onImpact then resolves damage on those
 * same spots, with the rain handing its strikes to later.
 */
package com.mivolia.majesticbestiary.entity.boss;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * The Celestial Guardian. Every move is telegraphed.
 *
 * Moveset: a sweeping melee slash that splashes onto players beside the target, and three
 * specials - a scattered sword rain, a beam on the locked-on spot, and a burst around itself.
 */
public class CelestialGuardian extends BestiaryBoss {
    /** Share of the attack damage the slash deals to players standing beside the target. */
    private static final float SLASH_SPLASH_FRACTION = 0.5f;
    private static final double SLASH_SPLASH_RADIUS = 3.0;

    private static final int RAIN_STRIKES = 9;
    private static final double RAIN_SPREAD = 6.0;
    private static final double RAIN_RADIUS = 2.0;
    private static final float RAIN_DAMAGE = 9f;

    private static final double BEAM_RADIUS = 3.5;
    private static final float BEAM_DAMAGE = 14f;

    private static final double BURST_RADIUS = 7.0;
    private static final float BURST_DAMAGE = 10f;

    /**
     * Ranges are blocks from boss to target at the moment of picking: at 2 only the burst fits, at
     * 5 all three fit (total weight 10, so burst 4 in 10), and at 10 rain and beam split it
     * evenly, 3 and 3.
     */
    private static final List<Special> SPECIALS = List.of(
            new Special("cast_rain", 20, 3.0, 32.0, 3),
            new Special("cast_beam", 18, 3.0, 32.0, 3),
            new Special("orbit_burst", 12, 0.0, 8.0, 4));

    /** Sword strike points, decided at wind-up so the telegraph matches the damage. */
    private final List<Vec3> rainPoints = new ArrayList<>();

    public CelestialGuardian(EntityType<? extends CelestialGuardian> type, Level level) {
        super(type, level, "celestial_guardian", BossEvent.BossBarColor.BLUE);
        // Ordinary melee chase; the special wind-ups are layered on top by BestiaryBoss.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 300.0)
                .add(Attributes.ATTACK_DAMAGE, 12.0)
                .add(Attributes.ARMOR, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.28)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.FOLLOW_RANGE, 40.0);
    }

    @Override
    public int impactTicks() {
        return 6;
    }

    @Override
    public int attackLengthTicks() {
        return 14;
    }

    @Override
    protected List<Special> specials() {
        return SPECIALS;
    }

    @Override
    protected void onMeleeHit(LivingEntity target) {
        // The slash clips whoever's standing beside the target, and the particles show the arc.
        float splash = (float) (getAttributeValue(Attributes.ATTACK_DAMAGE) * SLASH_SPLASH_FRACTION);
        // With 12 attack damage and the 0.5 fraction each splashed player takes 6; the predicate
        // leaves out the struck target and dead players, and the area is a box around the target's
        // bounding box, not a circle.
        for (Player player : level().getEntitiesOfClass(Player.class,
                target.getBoundingBox().inflate(SLASH_SPLASH_RADIUS),
                p -> p != target && p.isAlive())) {
            player.hurt(damageSources().mobAttack(this), splash);
        }
        particles(ParticleTypes.SWEEP_ATTACK, target.getX(), target.getY() + 1.0, target.getZ(),
                3, 0.6, 0.4, 0.6, 0);
    }

    @Override
    protected void onWindup(Special special, LivingEntity target) {
        level().playSound(null, blockPosition(), SoundEvents.BEACON_ACTIVATE,
                SoundSource.HOSTILE, 1.5f, 1.0f);

        // Cases match the animation names in SPECIALS exactly; the default branch covers
        // orbit_burst and any other name.
        switch (special.animation()) {
            case "cast_rain" -> {
                // Clearing first means the list holds only the latest rain wind-up's points, which
                // onImpact reads when that cast lands.
                rainPoints.clear();
                // Scatter over the LOCKED-ON spot, not the player - they may already be walking clear of it.
                for (int i = 0; i < RAIN_STRIKES; i++) {
                    double angle = random.nextDouble() * Math.PI * 2;
                    // The radius is drawn uniformly rather than by area, so strikes bunch towards
                    // castPoint: about half fall within 3 blocks of it.
                    double dist = random.nextDouble() * RAIN_SPREAD;
                    var point = castPoint.add(Math.cos(angle) * dist, 0, Math.sin(angle) * dist);
                    rainPoints.add(point);
                    // The ring is drawn at 0.8 of RAIN_RADIUS, 1.6 blocks, while damage reaches
                    // 2.0 plus the 0.4 margin in hurtPlayersNear.
                    warnCircle(ParticleTypes.END_ROD, point, RAIN_RADIUS * 0.8, 8);
                }
            }
            case "cast_beam" -> warnCircle(ParticleTypes.END_ROD, castPoint, BEAM_RADIUS, 24);
            // The burst warning is centred on the boss, not castPoint; the base class stops
            // navigation during the cast, so the boss stays near it until burst runs.
            default -> warnCircle(ParticleTypes.END_ROD, position(), BURST_RADIUS, 32);
        }
    }

    @Override
    protected void onImpact(Special special, @Nullable LivingEntity target) {
        switch (special.animation()) {
            case "cast_rain" -> {
                // A rippling shower rather than all nine at once.
                for (int i = 0; i < rainPoints.size(); i++) {
                    final var point = rainPoints.get(i);
                    // Each lambda keeps its own point, so a later wind-up clearing rainPoints
                    // leaves queued strikes in place; the nine delays run 0, 2, ... 16 ticks, and
                    // even 0 waits for the next tick because tickDelayed runs before the cast step
                    // in the base tick.
                    later(i * 2, () -> swordStrike(point));
                }
            }
            case "cast_beam" -> beam(castPoint);
            default -> burst();
        }
    }

    private void swordStrike(Vec3 point) {
        for (int y = 0; y < 12; y += 2) {
            particles(ParticleTypes.END_ROD, point.x, point.y + y, point.z, 2, 0.1, 0.1, 0.1, 0.02);
        }
        particles(ParticleTypes.CRIT, point.x, point.y + 0.3, point.z, 14, 0.8, 0.2, 0.8, 0.2);
        level().playSound(null, BlockPos.containing(point),
                SoundEvents.TRIDENT_HIT_GROUND, SoundSource.HOSTILE, 1.0f, 1.2f);
        hurtPlayersNear(point, RAIN_RADIUS, RAIN_DAMAGE, 0);
    }

    private void beam(Vec3 point) {
        // A column of light over the spot, a flash, then the hit.
        for (int y = 0; y < 16; y++) {
            particles(ParticleTypes.END_ROD, point.x, point.y + y, point.z, 6, 0.4, 0.1, 0.4, 0.05);
        }
        particles(ParticleTypes.FLASH, point.x, point.y + 0.5, point.z, 1, 0, 0, 0, 0);
        particles(ParticleTypes.ELECTRIC_SPARK, point.x, point.y + 0.5, point.z,
                30, BEAM_RADIUS * 0.5, 0.3, BEAM_RADIUS * 0.5, 0.3);
        level().playSound(null, BlockPos.containing(point),
                SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.HOSTILE, 1.5f, 1.4f);
        // Players within 3.5 blocks plus the 0.4 margin, 3.9 blocks from the locked spot, are hit.
        hurtPlayersNear(point, BEAM_RADIUS, BEAM_DAMAGE, 0);
    }

    private void burst() {
        var centre = position();
        for (int ring = 1; ring <= 3; ring++) {
            // Three stacked rings of growing size, radii about 2.33, 4.67 and 7 blocks at heights
            // 0.6, 1.2 and 1.8.
            warnCircle(ParticleTypes.CRIT, centre.add(0, ring * 0.6, 0), BURST_RADIUS * ring / 3.0, 28);
        }
        level().playSound(null, blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                SoundSource.HOSTILE, 2.0f, 0.7f);

        // Hurts everyone within the burst radius and throws them away from the boss.
        for (Player player : level().getEntitiesOfClass(Player.class, getBoundingBox().inflate(BURST_RADIUS, 2, BURST_RADIUS))) {
            if (!player.isAlive() || player.isCreative() || player.isSpectator()) continue;
            // The box reaches 7 blocks past the boss's own width; this check trims it to 7.5
            // blocks between the two entities.
            if (player.distanceTo(this) > BURST_RADIUS + 0.5) continue;
            if (player.hurt(damageSources().mobAttack(this), BURST_DAMAGE)) {
                // Horizontal unit vector from boss to player; if both share x and z, normalize
                // yields zero and the push is straight up.
                var away = player.position().subtract(position()).multiply(1, 0, 1).normalize();
                player.push(away.x * 1.2, 0.5, away.z * 1.2);
                // Setting hurtMarked makes the server send the new velocity to the player's
                // client, so the push shows up there.
                player.hurtMarked = true;
            }
        }
    }

    public float getVoicePitch() {
        return 0.6f;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.WARDEN_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.IRON_GOLEM_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.WARDEN_DEATH;
    }
}
