/*
 * Runs a heavy stone boss mob that chooses among five area attacks according to its remaining
 * health. Each attack happens in two steps: onWindup shows a warning, and onImpact applies the
 * damage. Both methods switch on the special's animation string and call the matching helper.
 * specials() recomputes the attacks offered from phase() and the live apprentice count, while
 * registeredSpecials() always returns the fixed full list. Plumb Strike and the scaffold attack
 * aim at the inherited castPoint, and markScaffolds stores the points at windup in scaffoldPoints,
 * which the scaffold impact then reads, so the windup for that special has to come before its
 * impact.
 */
package com.mivolia.majesticbestiary.entity.boss;

import com.mivolia.majesticbestiary.entity.rune_apprentice.RuneApprentice;
import com.mivolia.majesticbestiary.registry.BestiaryEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Aboragino, a slow, heavy stone boss.
 *
 * Specials:
 *   1. Ground Slam
 *   2. Plumb Strike
 *   3. Scaffold Retribution
 *   4. Compass Mallet
 *   5. Call Runes
 */
public class Aboragino extends BestiaryBoss {

    // ── Tuning ───────────────────────────────────────────────────────────────

    private static final double SLAM_RADIUS_PHASE_1 = 5.0;
    /**
     * slamRadius() uses phase 1, 2 and 3 to choose among these three radii, so the slam reaches
     * farther as health falls.
     */
    private static final double SLAM_RADIUS_PHASE_2 = 7.0;
    private static final double SLAM_RADIUS_PHASE_3 = 9.0;

    private static final float SLAM_DAMAGE = 12.0F;

    /**
     * The largest distance from a player's mid-body to the strike line that still counts as a hit;
     * the windup warning circle at castPoint uses the same radius.
     */
    private static final double PLUMB_RADIUS = 1.2;
    private static final float PLUMB_DAMAGE = 10.0F;

    /**
     * Phase 1 never offers scaffolds, so only phase 2 and phase 3 have a point count.
     */
    private static final int SCAFFOLD_POINTS_PHASE_2 = 3;
    private static final int SCAFFOLD_POINTS_PHASE_3 = 5;
    /**
     * Each point lands up to SCAFFOLD_SPREAD blocks horizontally from castPoint, and each one
     * hurts players within SCAFFOLD_RADIUS of it.
     */
    private static final double SCAFFOLD_SPREAD = 8.0;
    private static final double SCAFFOLD_RADIUS = 2.0;
    private static final float SCAFFOLD_DAMAGE = 8.0F;

    /**
     * Rays sit at multiples of 45 degrees, and safe gaps are centred 22.5 degrees past each ray
     * with a 12-degree half-width. A player at 30 degrees is safe because |30 - 22.5| = 7.5, but
     * one at 40 degrees is hit because the nearest gap centres are 17.5 and 27.5 degrees away.
     */
    private static final int COMPASS_RAYS = 8;
    private static final double COMPASS_GAP_OFFSET = 22.5;
    private static final double COMPASS_GAP_HALF_WIDTH = 12.0;
    /**
     * Only players whose horizontal distance falls between these two ranges can be hit by the
     * compass.
     */
    private static final double COMPASS_MIN_RANGE = 6.0;
    private static final double COMPASS_MAX_RANGE = 12.0;
    private static final float COMPASS_DAMAGE = 9.0F;

    /**
     * Both specials() and summonApprentices check this cap against the live apprentices within
     * APPRENTICE_SEARCH_RADIUS.
     */
    private static final int MAX_APPRENTICES = 2;
    private static final double APPRENTICE_SEARCH_RADIUS = 24.0;
    private static final double APPRENTICE_SPAWN_RADIUS = 3.5;

    // ── Specials ─────────────────────────────────────────────────────────────

    // slam and plumb are available in any phase.
    // scaffolds / compass / summon unlock at phase 2+.
    private static final Special SLAM = new Special("slam", 14, 0.0, 6.0, 4);
    private static final Special PLUMB = new Special("plumb", 12, 5.0, 28.0, 3);
    private static final Special SCAFFOLDS = new Special("scaffolds", 16, 0.0, 32.0, 2);
    private static final Special COMPASS = new Special("compass", 16, 0.0, 14.0, 2);
    private static final Special SUMMON = new Special("summon", 14, 0.0, 32.0, 1);

    /**
     * An immutable list that registeredSpecials returns in every phase, whatever specials() offers
     * at the moment.
     */
    private static final List<Special> ALL_SPECIALS = List.of(
            SLAM, PLUMB, SCAFFOLDS, COMPASS, SUMMON
    );

    // ── State ────────────────────────────────────────────────────────────────

    private final List<Vec3> scaffoldPoints = new ArrayList<>();

    public Aboragino(EntityType<? extends Aboragino> type, Level level) {
        super(type, level, "aboragino", BossEvent.BossBarColor.PURPLE);
        // This vanilla melee goal runs at speed modifier 1.0, and the false means it stops chasing
        // once the target can't be seen.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 450.0)
                .add(Attributes.ATTACK_DAMAGE, 14.0)
                .add(Attributes.ARMOR, 12.0)
                .add(Attributes.MOVEMENT_SPEED, 0.24)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.FOLLOW_RANGE, 40.0);
    }

    // ── Attack timing hook ───────────────────────────────────────────────────

    @Override
    public int impactTicks() { return 12; }

    @Override
    public int attackLengthTicks() { return 20; }

    @Override
    protected int experienceReward() { return 150; }

    // ── Phase ────────────────────────────────────────────────────────────────

    /** 1 = above two-thirds, 2 = above one-third, 3 = final stand. */
    private int phase() {
        // With 450 max health, 300 HP gives 0.667, which is phase 1. 150 HP gives 0.333, which is
        // still phase 2. 148 HP gives 0.329, which is phase 3.
        float fraction = this.getHealth() / this.getMaxHealth();
        if (fraction > 0.66F) return 1;
        if (fraction > 0.33F) return 2;
        return 3;
    }

    @Override
    protected List<Special> specials() {
        // A new list is built on each call, so phase changes and apprentice deaths take effect
        // right away. Each call also runs an entity query through apprenticeCount.
        List<Special> list = new ArrayList<>();
        list.add(SLAM);
        list.add(PLUMB);

        if (phase() >= 2) {
            list.add(SCAFFOLDS);
            list.add(COMPASS);

            // Summon is left out once the cap is reached, so it is never offered while it couldn't
            // spawn anything.
            if (apprenticeCount() < MAX_APPRENTICES) {
                list.add(SUMMON);
            }
        }

        return list;
    }

    @Override
    protected List<Special> registeredSpecials() {
        return ALL_SPECIALS;
    }

    @Override
    protected int specialCooldownTicks() {
        // Phase 3 cuts the pause between specials from 90 to 60.
        return phase() >= 3 ? 60 : 90;
    }

    // ── Melee ────────────────────────────────────────────────────────────────

    @Override
    protected void onMeleeHit(LivingEntity target) {
        particles(ParticleTypes.CRIT,
                target.getX(), target.getY() + 1.0, target.getZ(),
                6, 0.4, 0.3, 0.4, 0.05);

        level().playSound(null, blockPosition(),
                SoundEvents.STONE_HIT, SoundSource.HOSTILE, 1.2F, 0.7F);
    }

    // ── Specials: windup ─────────────────────────────────────────────────────

    @Override
    protected void onWindup(Special special, LivingEntity target) {
        level().playSound(null, blockPosition(),
                SoundEvents.STONE_STEP, SoundSource.HOSTILE, 1.2F, 0.6F);

        // A string with no matching case falls through silently, because this arrow switch has no
        // default.
        switch (special.animation()) {
            case "slam" -> warnCircle(ParticleTypes.CRIT,
                    this.position(), slamRadius(), 32);

            case "plumb" -> {
                // This marks castPoint, which is the same point plumbStrike later aims its line
                // at.
                warnCircle(ParticleTypes.END_ROD,
                        castPoint, PLUMB_RADIUS, 12);

                particles(ParticleTypes.CRIT, castPoint.x, castPoint.y + 0.2, castPoint.z,
                        12, 0.3, 0.1, 0.3, 0.0);
            }

            // New random points are chosen and stored now, so the warning marks exactly where the
            // impact will land.
            case "scaffolds" -> markScaffolds();

            case "compass" -> warnCompass();

            case "summon" -> particles(ParticleTypes.WITCH,
                    this.getX(), this.getY() + 1.0, this.getZ(),
                    24, 1.0, 1.5, 1.0, 0.02);
        }
    }

    // ── Specials: impact ─────────────────────────────────────────────────────

    @Override
    protected void onImpact(Special special, @Nullable LivingEntity target) {
        switch (special.animation()) {
            case "slam" -> slam();

            case "plumb" -> plumbStrike();

            case "scaffolds" -> {
                // Each point is copied into a final local, so every delayed lambda keeps its own
                // Vec3 even if markScaffolds clears the list before the strikes fire. The delays
                // are i * 4, so five points run at 0, 4, 8, 12 and 16.
                for (int i = 0; i < scaffoldPoints.size(); i++) {
                    final Vec3 point = scaffoldPoints.get(i);
                    later(i * 4, () -> scaffoldStrike(point));
                }
            }

            case "compass" -> compass();

            // The target can be null here, and summonApprentices then spawns apprentices without
            // setting a target.
            case "summon" -> summonApprentices(target);
        }
    }

    private double slamRadius() {
        return switch (phase()) {
            case 1 -> SLAM_RADIUS_PHASE_1;
            case 2 -> SLAM_RADIUS_PHASE_2;
            // The default case covers phase 3.
            default -> SLAM_RADIUS_PHASE_3;
        };
    }

    /**
     * Ground Slam.
     *
     * Aboragino's main close-range pressure move.
     * Players hit are knocked away horizontally.
     */
    private void slam() {
        // The centre is taken once, so the visuals and the damage check use the same spot.
        Vec3 centre = this.position();
        double radius = slamRadius();

        warnCircle(ParticleTypes.END_ROD, centre, radius, 40);
        warnCircle(ParticleTypes.CRIT, centre.add(0.0, 0.4, 0.0), radius, 48);

        particles(ParticleTypes.CRIT,
                centre.x, centre.y + 0.3, centre.z,
                30, radius * 0.4, 0.2, radius * 0.4, 0.2);

        level().playSound(null, blockPosition(),
                SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 0.8F, 0.6F);

        level().playSound(null, blockPosition(),
                SoundEvents.ANVIL_LAND, SoundSource.HOSTILE, 1.2F, 0.5F);

        // The inflated box only gives a rough set of candidates. The distance check below trims
        // its corners and allows a 0.5-block margin, measured in 3D between the two entity
        // positions.
        for (Player player : level().getEntitiesOfClass(Player.class,
                this.getBoundingBox().inflate(radius, 2.0, radius))) {
            if (!player.isAlive()
                    || player.isCreative()
                    || player.isSpectator()
                    || player.distanceTo(this) > radius + 0.5) {
                continue;
            }

            // Knockback is applied only when hurt() reports that damage landed, so a player who is
            // immune at that moment is not pushed.
            if (player.hurt(damageSources().mobAttack(this), SLAM_DAMAGE)) {
                Vec3 away = player.position().subtract(centre).multiply(1.0, 0.0, 1.0);
                // When a player stands directly over the centre, the horizontal vector is almost
                // zero and would normalise to nothing, so a random direction is used to guarantee
                // a push.
                if (away.lengthSqr() < 0.0001) {
                    double angle = random.nextDouble() * Math.PI * 2.0;
                    away = new Vec3(Math.cos(angle), 0.0, Math.sin(angle));
                }

                away = away.normalize();
                player.push(away.x * 1.4, 0.8, away.z * 1.4);
                // Setting hurtMarked makes the server send the new velocity to the client, so the
                // push actually shows.
                player.hurtMarked = true;
            }
        }
    }

    /**
     * Plumb Strike.
     *
     * A narrow line from Aboragino to the cast point, drawn with END_ROD particles.
     */
    private void plumbStrike() {
        // The line starts at 60% of the boss's height instead of its feet.
        Vec3 from = this.position().add(0.0, this.getBbHeight() * 0.6, 0.0);
        Vec3 to = castPoint;

        Vec3 delta = to.subtract(from);
        double length = delta.length();

        // This skips the particle line when castPoint coincides with the start, which would
        // otherwise divide by zero.
        if (length > 0.0001) {
            Vec3 step = delta.scale(1.0 / length);

            // One particle is drawn every 0.4 blocks, so a 10-block line gets about 26.
            for (double d = 0.0; d <= length; d += 0.4) {
                Vec3 point = from.add(step.scale(d));
                particles(ParticleTypes.END_ROD,
                        point.x, point.y, point.z,
                        1, 0.02, 0.02, 0.02, 0.0);
            }
        }

        particles(ParticleTypes.CRIT,
                to.x, to.y + 0.2, to.z,
                16, 0.5, 0.2, 0.5, 0.05);

        level().playSound(null, BlockPos.containing(to),
                SoundEvents.ANVIL_LAND, SoundSource.HOSTILE, 0.8F, 1.1F);

        // The 28-block box limits which players are tested; the hit itself depends only on the
        // segment distance below.
        for (Player player : level().getEntitiesOfClass(Player.class,
                this.getBoundingBox().inflate(28.0, 8.0, 28.0))) {
            if (!player.isAlive() || player.isCreative() || player.isSpectator()) {
                continue;
            }

            // The test measures from the player's mid-body, so the line can hit a player whose
            // feet are well away from it.
            Vec3 centre = player.position().add(0.0, player.getBbHeight() * 0.5, 0.0);
            if (distanceToSegment(centre, from, to) <= PLUMB_RADIUS) {
                player.hurt(damageSources().mobAttack(this), PLUMB_DAMAGE);
            }
        }
    }

    private void markScaffolds() {
        // Points from the previous cast are dropped; any strikes already scheduled keep the points
        // they captured.
        scaffoldPoints.clear();

        int count = phase() >= 3 ? SCAFFOLD_POINTS_PHASE_3 : SCAFFOLD_POINTS_PHASE_2;

        for (int i = 0; i < count; i++) {
            double angle = random.nextDouble() * Math.PI * 2.0;
            // The distance is uniform in [0, 8) and not weighted by area, so points gather toward
            // castPoint.
            double distance = random.nextDouble() * SCAFFOLD_SPREAD;
            Vec3 point = castPoint.add(
                    Math.cos(angle) * distance,
                    0.0,
                    Math.sin(angle) * distance
            );

            scaffoldPoints.add(point);

            warnCircle(ParticleTypes.END_ROD, point, SCAFFOLD_RADIUS, 12);

            particles(ParticleTypes.CRIT,
                    point.x, point.y + 0.3, point.z,
                    8, 0.3, 0.2, 0.3, 0.0);
        }
    }

    private void scaffoldStrike(Vec3 point) {
        BlockParticleOption crack = new BlockParticleOption(
                ParticleTypes.BLOCK,
                Blocks.GOLD_BLOCK.defaultBlockState()
        );

        particles(crack,
                point.x, point.y + 0.4, point.z,
                24, 0.6, 0.3, 0.6, 0.1);

        particles(ParticleTypes.CRIT,
                point.x, point.y + 0.3, point.z,
                12, 0.8, 0.2, 0.8, 0.1);

        level().playSound(null, BlockPos.containing(point),
                SoundEvents.STONE_BREAK, SoundSource.HOSTILE, 1.2F, 0.7F);

        hurtPlayersNear(point, SCAFFOLD_RADIUS, SCAFFOLD_DAMAGE, 0);
    }

    /**
     * Compass Mallet.
     *
     * Eight rays around Aboragino with safe gaps between them.
     * The warning draws the rays and the outer ring.
     */
    private void warnCompass() {
        // The warning draws a particle every 1 block from 6 to 12, giving 7 per ray and 56 in all,
        // plus the outer ring.
        Vec3 centre = this.position();

        for (int ray = 0; ray < COMPASS_RAYS; ray++) {
            double angle = Math.toRadians(ray * (360.0 / COMPASS_RAYS));

            for (double d = COMPASS_MIN_RANGE; d <= COMPASS_MAX_RANGE; d += 1.0) {
                particles(ParticleTypes.END_ROD,
                        centre.x + Math.cos(angle) * d,
                        centre.y + 0.1,
                        centre.z + Math.sin(angle) * d,
                        1, 0.0, 0.0, 0.0, 0.0);
            }
        }

        warnCircle(ParticleTypes.END_ROD, centre, COMPASS_MAX_RANGE, 48);
    }

    private void compass() {
        Vec3 centre = this.position();
        double ringY = centre.y + 0.6;

        for (int ray = 0; ray < COMPASS_RAYS; ray++) {
            double angle = Math.toRadians(ray * (360.0 / COMPASS_RAYS));

            // At impact the rays are drawn higher at ringY and more densely at 0.75-block steps,
            // giving 9 particles per ray.
            for (double d = COMPASS_MIN_RANGE; d <= COMPASS_MAX_RANGE; d += 0.75) {
                particles(ParticleTypes.END_ROD,
                        centre.x + Math.cos(angle) * d,
                        ringY,
                        centre.z + Math.sin(angle) * d,
                        1, 0.0, 0.0, 0.0, 0.0);
            }
        }

        warnCircle(ParticleTypes.END_ROD, centre, COMPASS_MAX_RANGE, 48);

        level().playSound(null, blockPosition(),
                SoundEvents.STONE_HIT, SoundSource.HOSTILE, 1.4F, 0.5F);

        for (Player player : level().getEntitiesOfClass(Player.class,
                this.getBoundingBox().inflate(COMPASS_MAX_RANGE, 3.0, COMPASS_MAX_RANGE))) {
            if (!player.isAlive() || player.isCreative() || player.isSpectator()) {
                continue;
            }

            // Only horizontal distance is used; height matters only through the 3-block vertical
            // inflation of the query box.
            double dx = player.getX() - centre.x;
            double dz = player.getZ() - centre.z;
            double distance = Math.sqrt(dx * dx + dz * dz);
            if (distance < COMPASS_MIN_RANGE || distance > COMPASS_MAX_RANGE) {
                continue;
            }

            // atan2(dz, dx) pairs x with cos and z with sin, the same convention used to draw the
            // rays, so the gap angles line up with the visuals.
            double angle = Math.toDegrees(Math.atan2(dz, dx));
            if (!inCompassGap(angle)) {
                player.hurt(damageSources().mobAttack(this), COMPASS_DAMAGE);
            }
        }
    }

    private static boolean inCompassGap(double angle) {
        for (int gap = 0; gap < COMPASS_RAYS; gap++) {
            double direction = COMPASS_GAP_OFFSET + gap * (360.0 / COMPASS_RAYS);
            // Without wrapping, an angle near -170 would never be compared correctly with the gap
            // at 202.5 degrees.
            if (Math.abs(normaliseDegrees(angle - direction)) <= COMPASS_GAP_HALF_WIDTH) {
                return true;
            }
        }

        return false;
    }

    private static double normaliseDegrees(double degrees) {
        // Java's % keeps the sign of the dividend, so both corrections are needed. For example,
        // -170 - 202.5 = -372.5 becomes -12.5, which lies outside the 12-degree half-width.
        double wrapped = degrees % 360.0;
        if (wrapped > 180.0) wrapped -= 360.0;
        if (wrapped < -180.0) wrapped += 360.0;
        return wrapped;
    }

    private int apprenticeCount() {
        // This counts every living RuneApprentice in the box, including ones this boss didn't
        // summon.
        return level().getEntitiesOfClass(RuneApprentice.class,
                this.getBoundingBox().inflate(APPRENTICE_SEARCH_RADIUS),
                RuneApprentice::isAlive).size();
    }

    private void summonApprentices(@Nullable LivingEntity target) {
        // The count is checked again because apprentices may have spawned or died since specials()
        // offered summon.
        if (apprenticeCount() >= MAX_APPRENTICES) {
            return;
        }

        // Phase 3 tries to spawn 2 and earlier phases 1, capped by the free slots. With one
        // apprentice already alive in phase 3, min(2, 1) = 1.
        int spawnCount = Math.min(phase() >= 3 ? 2 : 1, MAX_APPRENTICES - apprenticeCount());

        for (int i = 0; i < spawnCount; i++) {
            double angle = random.nextDouble() * Math.PI * 2.0;

            double x = this.getX() + Math.cos(angle) * APPRENTICE_SPAWN_RADIUS;
            double z = this.getZ() + Math.sin(angle) * APPRENTICE_SPAWN_RADIUS;

            RuneApprentice apprentice = BestiaryEntities.RUNE_APPRENTICE.get().create(level());
            // If create returns null, that spawn is skipped without notice, but the summon sound
            // below still plays.
            if (apprentice != null) {
                // The apprentice is placed at the boss's own Y, with no check for ground at the
                // spawn spot.
                apprentice.moveTo(x, this.getY(), z, this.getYRot(), 0.0F);

                // finalizeSpawn runs before addFreshEntity, so the apprentice is fully set up when
                // it enters the world.
                apprentice.finalizeSpawn(serverLevel(),
                        level().getCurrentDifficultyAt(apprentice.blockPosition()),
                        MobSpawnType.MOB_SUMMONED,
                        null);

                if (target != null) {
                    apprentice.setTarget(target);
                }

                serverLevel().addFreshEntity(apprentice);

                particles(ParticleTypes.WITCH,
                        x, this.getY() + 1.0, z,
                        20, 0.5, 1.0, 0.5, 0.05);

                particles(ParticleTypes.END_ROD,
                        x, this.getY() + 0.5, z,
                        12, 0.4, 0.6, 0.4, 0.03);
            }
        }

        level().playSound(null, blockPosition(),
                SoundEvents.EVOKER_PREPARE_SUMMON, SoundSource.HOSTILE, 1.8F, 0.6F);
    }

    // ── Geometry ─────────────────────────────────────────────────────────────

    private static double distanceToSegment(Vec3 point, Vec3 start, Vec3 end) {
        // Projects the point onto the segment and clamps t to [0, 1]. For a segment from (0,0,0)
        // to (10,0,0), the point (4,1,0) gives t = 0.4 and a distance of 1, which is a plumb hit.
        // The point (12,0,0) gets t clamped from 1.2 to 1 and a distance of 2.
        Vec3 segment = end.subtract(start);
        double lengthSqr = segment.lengthSqr();

        // A near-zero segment would make t divide by almost nothing, so the distance to the start
        // is used instead.
        if (lengthSqr < 1.0E-6) {
            return point.distanceTo(start);
        }

        double t = point.subtract(start).dot(segment) / lengthSqr;
        t = Math.max(0.0, Math.min(1.0, t));

        return point.distanceTo(start.add(segment.scale(t)));
    }

    // ── Phase visuals ────────────────────────────────────────────────────────

    @Override
    public void tick() {
        super.tick();

        // Effects run only on the server, only in phase 3, and once every 10 ticks.
        if (!level().isClientSide() && isAlive() && phase() >= 3 && tickCount % 10 == 0) {
            double x = getX();
            double y = getY() + getBbHeight() * 0.5;
            double z = getZ();

            particles(ParticleTypes.WITCH,
                    x, y, z,
                    8, getBbWidth() * 0.6, getBbHeight() * 0.4, getBbWidth() * 0.6, 0.01);

            particles(ParticleTypes.DAMAGE_INDICATOR,
                    x, y, z,
                    4, getBbWidth() * 0.4, getBbHeight() * 0.3, getBbWidth() * 0.4, 0.01);
        }
    }

    @Override
    public void die(DamageSource damageSource) {
        // The death effects are spawned before super.die, while the boss is still at its current
        // position.
        if (!level().isClientSide()) {
            Vec3 centre = this.position().add(0.0, this.getBbHeight() * 0.5, 0.0);

            particles(ParticleTypes.EXPLOSION_EMITTER,
                    centre.x, centre.y, centre.z,
                    5, 1.2, 1.2, 1.2, 0.0);

            particles(ParticleTypes.CRIT,
                    centre.x, centre.y, centre.z,
                    40, 1.5, 1.5, 1.5, 0.2);

            level().playSound(null, blockPosition(),
                    SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 1.5F, 0.5F);

            level().playSound(null, blockPosition(),
                    SoundEvents.ANVIL_LAND, SoundSource.HOSTILE, 1.5F, 0.4F);
        }

        super.die(damageSource);
    }

    public float getVoicePitch() {
        return 0.5F;
    }

    // ── Sounds ───────────────────────────────────────────────────────────────

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.STONE_STEP;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.STONE_HIT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.IRON_GOLEM_DEATH;
    }
}
