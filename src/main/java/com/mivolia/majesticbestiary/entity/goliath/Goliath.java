/*
 * Very large melee mob on BestiaryMonster. A vanilla MeleeAttackGoal drives its blows,
 * createAttributes gives it the most armour in these files and full knockback resistance, and
 * impactTicks supplies a long attack timing.
 */
package com.mivolia.majesticbestiary.entity.goliath;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Armoured giant: hits a little lighter than the Mountain Giant but is better protected.
 */
public class Goliath extends BestiaryMonster {
    public Goliath(EntityType<? extends Goliath> type, Level level) {
        super(type, level, "goliath");
        // Priority 2, base speed 1.0. With false, the chase ends when its current path does if the
        // target is unseen.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 90.0)
                .add(Attributes.ATTACK_DAMAGE, 12.0)
                .add(Attributes.ARMOR, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.21)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    public int impactTicks() {
        // 13 ticks, 0.65 s, one tick short of the Mountain Giant.
        return 13;
    }
}
