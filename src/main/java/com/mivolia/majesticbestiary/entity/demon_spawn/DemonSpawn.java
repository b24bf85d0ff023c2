/*
 * Heavy melee brute on BestiaryMonster. A vanilla MeleeAttackGoal handles its chase and blows,
 * createAttributes gives it high health, damage and knockback resistance, and impactTicks supplies
 * its slow attack timing.
 */
package com.mivolia.majesticbestiary.entity.demon_spawn;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Tall demonic brute with a heavy, slow swing.
 */
public class DemonSpawn extends BestiaryMonster {
    public DemonSpawn(EntityType<? extends DemonSpawn> type, Level level) {
        super(type, level, "demon_spawn");
        // Priority 2, base speed 1.0. With false, the chase lasts only as long as its current path
        // when the target is unseen.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 75.0)
                .add(Attributes.ATTACK_DAMAGE, 11.0)
                .add(Attributes.ARMOR, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 0.24)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.7)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    public int impactTicks() {
        // 12 ticks, 0.6 s, slower than every melee mob here except the Goliath (13) and the
        // Mountain Giant (14).
        return 12;
    }
}
