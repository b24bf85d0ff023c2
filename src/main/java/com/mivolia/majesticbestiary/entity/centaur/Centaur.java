/*
 * Fast melee mob on BestiaryMonster. A vanilla MeleeAttackGoal runs the chase and the strikes,
 * createAttributes sets its stats, and impactTicks gives its attack timing in ticks.
 */
package com.mivolia.majesticbestiary.entity.centaur;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Horse-bodied melee mob that runs down its target.
 */
public class Centaur extends BestiaryMonster {
    public Centaur(EntityType<? extends Centaur> type, Level level) {
        super(type, level, "centaur");
        // Priority 2, base speed 1.0. With false, the chase ends when the current path runs out
        // instead of tracking an unseen target.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.ATTACK_DAMAGE, 7.0)
                .add(Attributes.ARMOR, 3.0)
                .add(Attributes.MOVEMENT_SPEED, 0.32)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    public int impactTicks() {
        // 8 ticks, 0.4 s.
        return 8;
    }
}
