/*
 * Huge melee mob on BestiaryMonster. A vanilla MeleeAttackGoal drives its blows, createAttributes
 * gives the highest health and damage in these files together with full knockback resistance, and
 * impactTicks gives the slowest timing shown.
 */
package com.mivolia.majesticbestiary.entity.giant;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Towering melee mob (registered as "giant"). Very slow and very tough, with the longest wind-up
 * and the heaviest blow of the regular mobs.
 */
public class MountainGiant extends BestiaryMonster {
    public MountainGiant(EntityType<? extends MountainGiant> type, Level level) {
        super(type, level, "giant");
        // The animation set passed up is "giant", not the class name. Priority 2, base speed 1.0.
        // With false, it stops chasing an unseen target once its current path is finished.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 100.0)
                .add(Attributes.ATTACK_DAMAGE, 14.0)
                .add(Attributes.ARMOR, 8.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    public int impactTicks() {
        // 14 ticks, 0.7 s, the longest impact time in these files.
        return 14;
    }
}
