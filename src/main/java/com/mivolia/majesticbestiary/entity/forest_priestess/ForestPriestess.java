/*
 * Ranged caster on BestiaryMonster. A TimedRangedAttackGoal closes to 12 blocks with line of
 * sight, starts the attack clip and, at impactTicks(), calls performRangedAttack. That fires an
 * arcane bolt for BOLT_DAMAGE with ENCHANT particles, and createAttributes sets its light stats.
 */
package com.mivolia.majesticbestiary.entity.forest_priestess;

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
 * Woodland caster that fires arcane bolts.
 * No attack damage attribute: its harm comes only from the bolts.
 */
public class ForestPriestess extends BestiaryMonster implements RangedAttackMob {
    /**
     * 3.0, the lowest bolt damage of the four casters shown.
     */
    private static final float BOLT_DAMAGE = 3.0F;

    public ForestPriestess(EntityType<? extends ForestPriestess> type, Level level) {
        super(type, level, "forest_priestess");
        // Priority 2, base speed 1.0. A target within 12 blocks (144 squared) and in sight stops
        // the mob and starts a cast; otherwise it keeps walking toward the target.
        this.goalSelector.addGoal(2, new TimedRangedAttackGoal<>(this, 1.0, 12.0F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 24.0)
                .add(Attributes.ARMOR, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.27)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    public int impactTicks() {
        // 9 ticks (0.45 s), the earliest release of the casters here.
        return 9;
    }

    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        ArcaneBoltProjectile.shoot(this, target, BOLT_DAMAGE, ParticleTypes.ENCHANT, 0);
    }
}
