/*
 * Defines a melee herd animal. The constructor adds a melee attack goal, and createAttributes sets
 * mid-range health, damage, armour, speed and knockback resistance on the standard monster set.
 */
package com.mivolia.majesticbestiary.entity.thunder_bison;

import com.mivolia.majesticbestiary.entity.BestiaryAnimal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Storm-charged herd animal that rams what comes near.
 */
public class ThunderBison extends BestiaryAnimal {
    public ThunderBison(EntityType<? extends ThunderBison> type, Level level) {
        super(type, level, "thunder_bison");
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.ATTACK_DAMAGE, 7.0)
                .add(Attributes.ARMOR, 2.0)
                .add(Attributes.MOVEMENT_SPEED, 0.27)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5)
                .add(Attributes.FOLLOW_RANGE, 20.0);
    }

    @Override
    public int impactTicks() {
        // 9 ticks to impact, 0.45 seconds at 20 ticks per second.
        return 9;
    }
}
