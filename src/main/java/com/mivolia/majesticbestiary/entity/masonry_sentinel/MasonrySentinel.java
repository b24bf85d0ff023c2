/*
 * Defines a slow, heavily armoured melee monster whose hits also splash damage onto players
 * standing near the struck target. The constructor adds a melee goal and createAttributes supplies
 * the stat block. The overridden hooks hand BestiaryMonster its timing and reward values and the
 * extra splash behaviour.
 */
package com.mivolia.majesticbestiary.entity.masonry_sentinel;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MasonrySentinel extends BestiaryMonster {
    private static final double SLAM_RADIUS = 2.5;
    private static final float SPLASH_FRACTION = 0.4F;

    public MasonrySentinel(EntityType<? extends MasonrySentinel> type, Level level) {
        super(type, level, "masonry_sentinel");
        // Priority 2 melee goal at normal speed; the false flag makes it stop chasing a target it
        // can no longer see.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Knockback resistance 0.8 leaves it only a fifth of normal knockback, and 60 health with
        // 8 armour makes it the toughest of these monsters.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 60.0)
                .add(Attributes.ATTACK_DAMAGE, 9.0)
                .add(Attributes.ARMOR, 8.0)
                .add(Attributes.MOVEMENT_SPEED, 0.22)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.8)
                .add(Attributes.FOLLOW_RANGE, 20.0);
    }

    @Override
    public int impactTicks() {
        return 12;
    }

    @Override
    public int attackLengthTicks() {
        return 20;
    }

    @Override
    protected int experienceReward() {
        return 12;
    }

    @Override
    protected void onMeleeHit(LivingEntity target) {
        // Splash is 40% of the live attack damage, so attribute modifiers carry through: with the
        // base 9.0, each bystander takes 3.6.
        float splash = (float) (this.getAttributeValue(Attributes.ATTACK_DAMAGE) * SPLASH_FRACTION);
        // Searches the target's bounding box grown by 2.5 blocks on every side, keeping only
        // living players other than the target, so nearby mobs and the target itself take no
        // splash.
        List<Player> bystanders = this.level().getEntitiesOfClass(Player.class,
                target.getBoundingBox().inflate(SLAM_RADIUS),
                player -> player != target && player.isAlive());
        for (Player bystander : bystanders) {
            // Each bystander is hurt separately with a mob-attack source from the sentinel, so
            // each one's own armour reduces the 3.6.
            bystander.hurt(this.damageSources().mobAttack(this), splash);
        }
    }

    public float getVoicePitch() {
        // A constant, without the default random variation, so every sound this mob voices plays
        // at the same lowered pitch.
        return 0.6F;
    }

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
        return SoundEvents.STONE_BREAK;
    }
}
