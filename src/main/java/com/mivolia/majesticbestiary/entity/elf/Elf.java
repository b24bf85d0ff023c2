/*
 * Nimble melee mob on BestiaryMonster. A vanilla MeleeAttackGoal does its chasing and striking,
 * createAttributes sets its stats, and impactTicks gives a quick attack timing.
 */
package com.mivolia.majesticbestiary.entity.elf;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Agile woodland melee mob, tougher than a goblin.
 */
public class Elf extends BestiaryMonster {
    public Elf(EntityType<? extends Elf> type, Level level) {
        super(type, level, "elf");
        // Priority 2, base speed 1.0. With false, it does not keep after a target it cannot see
        // once its path is done.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 22.0)
                .add(Attributes.ATTACK_DAMAGE, 4.0)
                .add(Attributes.ARMOR, 2.0)
                .add(Attributes.MOVEMENT_SPEED, 0.31)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    public int impactTicks() {
        // 7 ticks, 0.35 s.
        return 7;
    }
}
