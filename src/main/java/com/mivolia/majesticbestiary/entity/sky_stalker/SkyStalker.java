/*
 * Defines a heavy melee monster whose one added goal is a melee attack. Its stats are the standard
 * monster set with health, damage, armour, speed, knockback resistance and follow range
 * overridden.
 */
package com.mivolia.majesticbestiary.entity.sky_stalker;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Tall, long-limbed melee mob that strikes from above with a slow swing.
 */
public class SkyStalker extends BestiaryMonster {
    public SkyStalker(EntityType<? extends SkyStalker> type, Level level) {
        super(type, level, "sky_stalker");
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 70 health points, 35 hearts; each add replaces the default that the monster set already
        // holds for that attribute.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 70.0)
                .add(Attributes.ATTACK_DAMAGE, 10.0)
                .add(Attributes.ARMOR, 4.0)
                .add(Attributes.MOVEMENT_SPEED, 0.26)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.6)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    public int impactTicks() {
        // 12 ticks is 0.6 seconds at 20 ticks per second, a slower swing than the 7-tick mobs.
        return 12;
    }
}
