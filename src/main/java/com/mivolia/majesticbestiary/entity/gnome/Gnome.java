/*
 * Small melee mob on BestiaryMonster. A vanilla MeleeAttackGoal handles its attacks,
 * createAttributes sets the lowest health and damage in these files, and impactTicks gives its
 * short attack timing.
 */
package com.mivolia.majesticbestiary.entity.gnome;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The smallest melee mob: frail and light-hitting, a nuisance more than a threat.
 */
public class Gnome extends BestiaryMonster {
    public Gnome(EntityType<? extends Gnome> type, Level level) {
        super(type, level, "gnome");
        // Priority 2, base speed 1.0. With false, its chase ends with its current path when the
        // target is out of sight.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 14.0)
                .add(Attributes.ATTACK_DAMAGE, 2.5)
                .add(Attributes.ARMOR, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.29)
                .add(Attributes.FOLLOW_RANGE, 20.0);
    }

    @Override
    public int impactTicks() {
        // 6 ticks, 0.3 s, the quickest in these files, shared with the Goblin.
        return 6;
    }
}
