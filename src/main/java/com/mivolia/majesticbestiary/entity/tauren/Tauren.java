/*
 * Defines a sturdy melee monster. The constructor adds a melee attack goal, and createAttributes
 * raises health, damage, armour and knockback resistance over the standard monster set.
 */
package com.mivolia.majesticbestiary.entity.tauren;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Bull-headed melee mob: tall, sturdy and hard to push around.
 */
public class Tauren extends BestiaryMonster {
    public Tauren(EntityType<? extends Tauren> type, Level level) {
        super(type, level, "tauren");
        // Modifier 1.0 chases at base speed; with false, the goal holds only while its path lasts,
        // not toward a target it cannot see.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 45.0)
                .add(Attributes.ATTACK_DAMAGE, 8.0)
                .add(Attributes.ARMOR, 4.0)
                .add(Attributes.MOVEMENT_SPEED, 0.27)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.4)
                .add(Attributes.FOLLOW_RANGE, 20.0);
    }

    @Override
    public int impactTicks() {
        // 10 ticks to impact, half a second, between the 7-tick light mobs and the 12-tick heavy
        // ones.
        return 10;
    }
}
