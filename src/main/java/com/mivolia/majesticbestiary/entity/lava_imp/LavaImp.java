/*
 * Defines a small ranged monster. The constructor adds a timed ranged attack goal, and that goal
 * calls back into performRangedAttack through the RangedAttackMob interface. Each call fires one
 * bolt that carries flame particles and sets the victim burning. createAttributes supplies the
 * base stats, built on the standard monster attribute set.
 */
package com.mivolia.majesticbestiary.entity.lava_imp;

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
 * Small, fire-immune caster whose bolts set the victim alight. No attack damage attribute: its
 * harm comes only from the bolts and the burning.
 */
public class LavaImp extends BestiaryMonster implements RangedAttackMob {
    /**
     * Damage from each bolt that hits: 2.5 health points, one and a quarter hearts.
     */
    private static final float BOLT_DAMAGE = 2.5F;
    /** The victim burns for 3 seconds after each hit. */
    private static final int FIRE_SECONDS = 3;

    public LavaImp(EntityType<? extends LavaImp> type, Level level) {
        super(type, level, "lava_imp");
        // Priority 2 in the goal selector, where the lower number wins when goals compete for the
        // same controls.
        this.goalSelector.addGoal(2, new TimedRangedAttackGoal<>(this, 1.0, 12.0F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 16.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 20.0);
    }

    @Override
    public int impactTicks() {
        // Ticks from the start of an attack to its impact; the caster tests release the bolt this
        // many ticks after the attack animation begins.
        return 7;
    }

    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        // The velocity argument from the goal is not used: damage, particle and burn time are
        // fixed for this mob.
        ArcaneBoltProjectile.shoot(this, target, BOLT_DAMAGE, ParticleTypes.FLAME, FIRE_SECONDS);
    }
}
