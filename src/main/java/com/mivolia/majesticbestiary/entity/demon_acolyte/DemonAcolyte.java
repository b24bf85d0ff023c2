/*
 * Ranged caster on BestiaryMonster. A TimedRangedAttackGoal closes in until the target is within
 * 12 blocks and in sight, then plays the attack clip, and on the impactTicks() tick calls
 * performRangedAttack. That call fires an arcane bolt dealing BOLT_DAMAGE and trailing
 * SOUL_FIRE_FLAME particles, and createAttributes sets its stats.
 */
package com.mivolia.majesticbestiary.entity.demon_acolyte;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;
import com.mivolia.majesticbestiary.entity.ai.TimedRangedAttackGoal;
import com.mivolia.majesticbestiary.entity.projectile.ArcaneBoltProjectile;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.level.Level;

/**
 * Demonic caster that fires arcane bolts trailing soul fire.
 * No attack damage attribute: its harm comes only from the bolts.
 */
public class DemonAcolyte extends BestiaryMonster implements RangedAttackMob {
    private static final float BOLT_DAMAGE = 4.0F;

    public DemonAcolyte(EntityType<? extends DemonAcolyte> type, Level level) {
        super(type, level, "demon_acolyte");
        // Priority 2, base speed 1.0. The 12-block range is kept squared as 144 and checked
        // against distanceToSqr, together with line of sight.
        this.goalSelector.addGoal(2, new TimedRangedAttackGoal<>(this, 1.0, 12.0F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 28.0)
                .add(Attributes.ARMOR, 3.0)
                .add(Attributes.MOVEMENT_SPEED, 0.26)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    public int impactTicks() {
        // The bolt is released 10 ticks (0.5 s) into each cast. The cast then runs on to
        // attackLengthTicks() before the next may begin.
        return 10;
    }

    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        // The goal calls this once per cast, always at impactTicks(), with the target it holds at
        // that tick, even if that target has moved out of range since.
        ArcaneBoltProjectile.shoot(this, target, BOLT_DAMAGE, ParticleTypes.SOUL_FIRE_FLAME, 0);
    }
}
