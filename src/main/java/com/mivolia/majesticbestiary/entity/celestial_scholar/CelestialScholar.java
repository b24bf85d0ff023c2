/*
 * Ranged caster on BestiaryMonster. Its constructor adds a TimedRangedAttackGoal, which walks it
 * toward the target, starts the attack clip once the target is in range and in sight, and at
 * impactTicks() into the cast calls performRangedAttack to launch an arcane bolt carrying
 * BOLT_DAMAGE and END_ROD particles. createAttributes sets its base stats.
 */
package com.mivolia.majesticbestiary.entity.celestial_scholar;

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
 * Caster that fires arcane bolts trailing end-rod sparks.
 * No attack damage attribute: its harm comes only from the bolts.
 */
public class CelestialScholar extends BestiaryMonster implements RangedAttackMob {
    private static final float BOLT_DAMAGE = 4.0F;

    public CelestialScholar(EntityType<? extends CelestialScholar> type, Level level) {
        super(type, level, "celestial_scholar");
        // Priority 2, at base speed 1.0. Inside the goal the 12-block radius becomes 144 squared,
        // so a visible target 11 blocks off (121) starts a cast, while one 13 blocks off (169)
        // makes the mob keep walking in.
        this.goalSelector.addGoal(2, new TimedRangedAttackGoal<>(this, 1.0, 12.0F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)
                .add(Attributes.ARMOR, 3.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    public int impactTicks() {
        // The bolt leaves on the tick the cast counter reaches 10, half a second after the clip
        // starts at 20 ticks a second.
        return 10;
    }

    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        ArcaneBoltProjectile.shoot(this, target, BOLT_DAMAGE, ParticleTypes.END_ROD, 0);
    }
}
