/*
 * Defines a melee animal. The constructor adds a melee attack goal, and createAttributes builds
 * its stats on the standard monster attribute set, so any attribute not overridden here keeps that
 * set's default.
 */
package com.mivolia.majesticbestiary.entity.living_chest;

import com.mivolia.majesticbestiary.entity.BestiaryAnimal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * A chest that bites. Well armoured for its size, and slow to give chase.
 */
public class LivingChest extends BestiaryAnimal {
    public LivingChest(EntityType<? extends LivingChest> type, Level level) {
        super(type, level, "living_chest");
        // A speed modifier of 1.0 chases at base movement speed; with false, the goal runs on only
        // while its current path is unfinished, instead of tracking a target it cannot see.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 26.0)
                .add(Attributes.ATTACK_DAMAGE, 5.0)
                .add(Attributes.ARMOR, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5)
                .add(Attributes.FOLLOW_RANGE, 16.0);
    }

    @Override
    public int impactTicks() {
        return 7;
    }
}
