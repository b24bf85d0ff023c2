/*
 * Ranged caster on BestiaryMonster. A TimedRangedAttackGoal paces its casts from the attack clip
 * and, at impactTicks(), has performRangedAttack fire an arcane bolt for BOLT_DAMAGE with PORTAL
 * particles. createAttributes sets its stats, including the widest follow range of the casters
 * shown.
 */
package com.mivolia.majesticbestiary.entity.eclipse_wraith;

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
 * Shadowy caster with the longest sight of the casters; its bolts trail portal motes.
 * No attack damage attribute: its harm comes only from the bolts.
 */
public class EclipseWraith extends BestiaryMonster implements RangedAttackMob {
    /**
     * 4.5, the highest bolt damage of the three other casters here (4, 4 and 3).
     */
    private static final float BOLT_DAMAGE = 4.5F;

    public EclipseWraith(EntityType<? extends EclipseWraith> type, Level level) {
        super(type, level, "eclipse_wraith");
        // Priority 2, base speed 1.0. The cast radius is 12 blocks (144 squared), well under the
        // 28-block follow range, so a target picked up at 20 blocks is walked toward until it is
        // within 12 and in sight.
        this.goalSelector.addGoal(2, new TimedRangedAttackGoal<>(this, 1.0, 12.0F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 32.0)
                .add(Attributes.ARMOR, 2.0)
                .add(Attributes.MOVEMENT_SPEED, 0.27)
                .add(Attributes.FOLLOW_RANGE, 28.0);
    }

    @Override
    public int impactTicks() {
        // 11 ticks, 0.55 s into the cast, a tick later than the Scholar and the Acolyte.
        return 11;
    }

    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        ArcaneBoltProjectile.shoot(this, target, BOLT_DAMAGE, ParticleTypes.PORTAL, 0);
    }
}
