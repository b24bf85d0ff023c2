/*
 * Small melee mob on BestiaryMonster. A vanilla MeleeAttackGoal handles its attacks,
 * createAttributes gives it low health but top speed, and impactTicks supplies its short attack
 * timing.
 */
package com.mivolia.majesticbestiary.entity.goblin;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Small, quick melee mob. Weak alone, and it carries a little gold.
 */
public class Goblin extends BestiaryMonster {
    public Goblin(EntityType<? extends Goblin> type, Level level) {
        super(type, level, "goblin");
        // Priority 2, base speed 1.0. With false, it stops chasing an unseen target once its
        // current path is done.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 16.0)
                .add(Attributes.ATTACK_DAMAGE, 3.0)
                .add(Attributes.ARMOR, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.32)
                .add(Attributes.FOLLOW_RANGE, 20.0);
    }

    @Override
    public int impactTicks() {
        // 6 ticks, 0.3 s, shared with the Gnome as the quickest shown.
        return 6;
    }
}
