/*
 * Large melee mob on BestiaryMonster. A vanilla MeleeAttackGoal runs its attacks, createAttributes
 * gives it high health, armour and half knockback resistance, and impactTicks supplies its attack
 * timing.
 */
package com.mivolia.majesticbestiary.entity.draconid;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Large dragon-kin melee mob. Its type is fire immune, so fire and lava leave it unharmed.
 */
public class Draconid extends BestiaryMonster {
    public Draconid(EntityType<? extends Draconid> type, Level level) {
        super(type, level, "draconid");
        // Priority 2, base speed 1.0. With false, it gives up once its current path is spent if it
        // cannot see the target.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 60.0)
                .add(Attributes.ATTACK_DAMAGE, 9.0)
                .add(Attributes.ARMOR, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    public int impactTicks() {
        // 11 ticks, 0.55 s.
        return 11;
    }
}
