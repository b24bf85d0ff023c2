/*
 * Runs one boss on top of BestiaryBoss. A melee chase goal gives ordinary attacks, onMeleeHit adds
 * a fire line, and the base class picks among SPECIALS by distance and weight. onWindup telegraphs
 * the meteor rain and the sword line from castPoint, and onImpact resolves the chosen special,
 * using later to space meteors and eruptions three ticks apart. The sword line's heading comes
 * from lineDirection at both wind-up and impact, based on castPoint and the boss's position, which
 * the base class holds by stopping navigation.
 */
package com.mivolia.majesticbestiary.entity.boss;

import com.mivolia.majesticbestiary.entity.demon_knight.DemonKnight;
import com.mivolia.majesticbestiary.registry.BestiaryEntities;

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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * The Demon King. His moveset: a melee strike that sends a fire line forward, a meteor rain
 * over the locked-on spot, summoned demon knights, and a line of hell-sword eruptions.
 */
public class DemonKing extends BestiaryBoss {
    private static final double WAVE_LENGTH = 8.0;
    private static final float WAVE_DAMAGE = 12f;

    private static final int METEORS = 7;
    private static final double METEOR_SPREAD = 7.0;
    private static final double METEOR_RADIUS = 3.0;
    private static final float METEOR_DAMAGE = 10f;

    private static final int MAX_KNIGHTS = 4;
    private static final int KNIGHTS_PER_SUMMON = 2;

    private static final int ERUPTIONS = 7;
    private static final float ERUPTION_DAMAGE = 9f;
    private static final double ERUPTION_RADIUS = 1.9;

    /**
     * At 1 block only summon fits; at 2 summon and hell_swords (weights 2 and 4, so swords two
     * times in three); from 3 to 24 all three share a total of 9; past 32 only summon remains, up
     * to 40.
     */
    private static final List<Special> SPECIALS = List.of(
            new Special("cast_meteors", 22, 3.0, 32.0, 3),
            new Special("summon", 18, 0.0, 40.0, 2),
            new Special("hell_swords", 15, 2.0, 24.0, 4));

    private final List<Vec3> meteorPoints = new ArrayList<>();

    public DemonKing(EntityType<? extends DemonKing> type, Level level) {
        super(type, level, "demon_king", BossEvent.BossBarColor.RED);
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 400.0)
                .add(Attributes.ATTACK_DAMAGE, 16.0)
                .add(Attributes.ARMOR, 12.0)
                .add(Attributes.MOVEMENT_SPEED, 0.26)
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
        // Melee strike plus a fire line running forward towards the target.
        Vec3 from = position();
        // Flattened so the line runs along the ground; if the target is straight above, the vector
        // is zero and every point sits on the boss.
        Vec3 direction = target.position().subtract(from).multiply(1, 0, 1).normalize();
        // Seven points, 2 to 8 blocks out, one block apart; with a 1.4 radius plus the 0.4 margin,
        // neighbouring circles overlap, so a player can stand inside two or three.
        for (double d = 2.0; d <= WAVE_LENGTH; d += 1.0) {
            Vec3 point = from.add(direction.scale(d));
            particles(ParticleTypes.FLAME, point.x, point.y + 0.5, point.z, 6, 0.4, 0.2, 0.4, 0.04);
            particles(ParticleTypes.SMOKE, point.x, point.y + 0.3, point.z, 2, 0.3, 0.1, 0.3, 0.02);
            hurtPlayersNear(point, 1.4, d < 3 ? 0 : 6f, 3); // the near end deals no damage
        }
        level().playSound(null, blockPosition(), SoundEvents.BLAZE_SHOOT, SoundSource.HOSTILE, 1.5f, 0.5f);
    }

    @Override
    protected void onWindup(Special special, LivingEntity target) {
        level().playSound(null, blockPosition(), SoundEvents.ENDER_DRAGON_GROWL,
                SoundSource.HOSTILE, 1.5f, 0.6f);

        // Summon gets no circle; only the growl above warns of it.
        if (special.animation().equals("cast_meteors")) {
            meteorPoints.clear();
            for (int i = 0; i < METEORS; i++) {
                double angle = random.nextDouble() * Math.PI * 2;
                // The radius is drawn uniformly, so meteors bunch towards castPoint: half land
                // within 3.5 blocks of it.
                double dist = random.nextDouble() * METEOR_SPREAD;
                var point = castPoint.add(Math.cos(angle) * dist, 0, Math.sin(angle) * dist);
                meteorPoints.add(point);
                // Ring at 2.4 blocks against a 3.0 damage radius, which hurtPlayersNear widens to
                // 3.4.
                warnCircle(ParticleTypes.FLAME, point, METEOR_RADIUS * 0.8, 10);
            }
        } else if (special.animation().equals("hell_swords")) {
            warnLine();
        }
    }

    @Override
    protected void onImpact(Special special, @Nullable LivingEntity target) {
        switch (special.animation()) {
            case "cast_meteors" -> {
                for (int i = 0; i < meteorPoints.size(); i++) {
                    var point = meteorPoints.get(i);
                    // Each lambda keeps its own point, so a later wind-up clearing meteorPoints
                    // leaves queued strikes in place; the seven land at 0, 3, ... 18 ticks.
                    later(i * 3, () -> meteorStrike(point));
                }
            }
            // Passes the target locked at wind-up; summonKnights sets it on the knights only when
            // it is non-null.
            case "summon" -> summonKnights(target);
            default -> hellSwords();
        }
    }

    private void meteorStrike(Vec3 point) {
        for (int y = 0; y < 14; y += 2) {
            particles(ParticleTypes.LAVA, point.x, point.y + y, point.z, 2, 0.2, 0.2, 0.2, 0);
            particles(ParticleTypes.FLAME, point.x, point.y + y, point.z, 3, 0.2, 0.2, 0.2, 0.02);
        }
        particles(ParticleTypes.EXPLOSION, point.x, point.y + 0.5, point.z, 2, 0.5, 0.2, 0.5, 0);
        level().playSound(null, BlockPos.containing(point),
                SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 1.2f, 0.9f);
        hurtPlayersNear(point, METEOR_RADIUS, METEOR_DAMAGE, 5);
    }

    private void summonKnights(@Nullable LivingEntity target) {
        // Counts every DemonKnight inside a box reaching 40 blocks out on each side of the king,
        // whoever summoned it.
        int existing = level().getEntitiesOfClass(DemonKnight.class, getBoundingBox().inflate(40)).size();
        // The cap is checked per spawn without recounting: with 0 to 2 existing two knights come,
        // with 3 one, with 4 or more none; a null from create still uses up a slot.
        for (int i = 0; i < KNIGHTS_PER_SUMMON && existing + i < MAX_KNIGHTS; i++) {
            double angle = random.nextDouble() * Math.PI * 2;
            double x = getX() + Math.cos(angle) * 4, z = getZ() + Math.sin(angle) * 4;
            var knight = BestiaryEntities.DEMON_KNIGHT.get().create(level());
            if (knight == null) continue;
            knight.moveTo(x, getY(), z, getYRot(), 0);
            knight.finalizeSpawn(serverLevel(), level().getCurrentDifficultyAt(knight.blockPosition()),
                    MobSpawnType.MOB_SUMMONED, null);
            if (target != null) knight.setTarget(target);
            serverLevel().addFreshEntity(knight);
            particles(ParticleTypes.LARGE_SMOKE, x, getY() + 1, z, 20, 0.5, 1.0, 0.5, 0.05);
            particles(ParticleTypes.FLAME, x, getY() + 0.5, z, 12, 0.4, 0.3, 0.4, 0.05);
        }
        level().playSound(null, blockPosition(), SoundEvents.EVOKER_PREPARE_SUMMON, SoundSource.HOSTILE, 2.0f, 0.5f);
    }

    private Vec3 lineDirection() {
        var toTarget = castPoint.subtract(position()).multiply(1, 0, 1);
        // When castPoint is within 0.01 blocks of the boss horizontally, the flattened look
        // direction is used instead, as normalizing a near-zero vector gives no usable heading.
        return toTarget.lengthSqr() < 0.0001 ? getLookAngle().multiply(1, 0, 1).normalize() : toTarget.normalize();
    }

    private void warnLine() {
        var direction = lineDirection();
        for (int i = 0; i < ERUPTIONS; i++) {
            // Circles at 2, 4, ... 14 blocks ahead, the same spacing hellSwords uses for the
            // eruptions.
            var point = position().add(direction.scale(2.0 + i * 2.0));
            warnCircle(ParticleTypes.SMALL_FLAME, point, ERUPTION_RADIUS * 0.7, 6);
        }
    }

    private void hellSwords() {
        var direction = lineDirection();
        // The origin is captured now, so queued eruptions stay on this line even if the boss moves
        // before they fire.
        var origin = position();
        for (int i = 0; i < ERUPTIONS; i++) {
            var point = origin.add(direction.scale(2.0 + i * 2.0));
            // Delays of 0, 3, ... 18 ticks make the eruptions travel outward from the boss.
            later(i * 3, () -> {
                for (int y = 0; y < 5; y++) {
                    particles(ParticleTypes.FLAME, point.x, point.y + y * 0.8, point.z, 4, 0.2, 0.1, 0.2, 0.03);
                }
                particles(ParticleTypes.LAVA, point.x, point.y + 0.3, point.z, 6, 0.4, 0.1, 0.4, 0);
                level().playSound(null, BlockPos.containing(point),
                        SoundEvents.BLAZE_SHOOT, SoundSource.HOSTILE, 1.0f, 0.7f);
                // Each eruption reaches 1.9 plus the 0.4 margin, 2.3 blocks, and sets hit players
                // alight for 4 seconds.
                hurtPlayersNear(point, ERUPTION_RADIUS, ERUPTION_DAMAGE, 4);
            });
        }
    }

    public float getVoicePitch() {
        return 0.5f;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.RAVAGER_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.RAVAGER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.RAVAGER_DEATH;
    }
}
