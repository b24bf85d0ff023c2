/*
 * Slow, heavy melee mob on BestiaryMonster. A vanilla MeleeAttackGoal drives its attacks, and
 * createAttributes adds knockback resistance on top of health, damage and armour. impactTicks
 * gives its attack timing.
 */
package com.mivolia.majesticbestiary.entity.chained_condemned;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Slow melee mob weighed down by its chains, which also make it hard to knock back.
 */
public class ChainedCondemned extends BestiaryMonster {
    public ChainedCondemned(EntityType<? extends ChainedCondemned> type, Level level) {
        super(type, level, "chained_condemned");
        // Priority 2, base speed 1.0. With false, it stops chasing once its path is done if the
        // target is out of sight.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 50.0)
                .add(Attributes.ATTACK_DAMAGE, 8.0)
                .add(Attributes.ARMOR, 5.0)
                .add(Attributes.MOVEMENT_SPEED, 0.23)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5)
                .add(Attributes.FOLLOW_RANGE, 20.0);
    }

    @Override
    public int impactTicks() {
        // 11 ticks, 0.55 s.
        return 11;
    }
}
