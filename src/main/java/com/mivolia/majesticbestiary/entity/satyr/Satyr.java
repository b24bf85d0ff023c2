/*
 * Defines a fast, lightly armoured melee monster whose hits briefly slow the target. The
 * constructor adds a melee goal, createAttributes gives its stats, and onMeleeHit applies
 * Slowness.
 */
package com.mivolia.majesticbestiary.entity.satyr;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Satyr extends BestiaryMonster {
    // 2 s of slowness.
    private static final int SLOWNESS_TICKS = 40;

    public Satyr(EntityType<? extends Satyr> type, Level level) {
        super(type, level, "satyr");
        // Priority 2 melee chase at normal speed that gives up on targets it cannot see.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // A movement speed of 0.30 makes it faster than the sentinel's 0.22 and the apprentice's
        // 0.25, while 22 health is the lowest of the three.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 22.0)
                .add(Attributes.ATTACK_DAMAGE, 4.0)
                .add(Attributes.ARMOR, 2.0)
                .add(Attributes.MOVEMENT_SPEED, 0.30)
                .add(Attributes.FOLLOW_RANGE, 20.0);
    }

    @Override
    public int impactTicks() {
        // A fixed value read by BestiaryMonster; with the 16 below, the satyr's timing is shorter
        // than the sentinel's 12 and 20.
        return 8;
    }

    @Override
    public int attackLengthTicks() {
        return 16;
    }

    @Override
    protected void onMeleeHit(LivingEntity target) {
        // Amplifier 0 is Slowness I, with the satyr passed as the source entity; a repeat hit
        // refreshes the effect rather than raising its level.
        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, SLOWNESS_TICKS, 0), this);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.GOAT_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.GOAT_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.GOAT_DEATH;
    }
}
