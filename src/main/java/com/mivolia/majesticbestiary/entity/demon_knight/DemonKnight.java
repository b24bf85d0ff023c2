package com.mivolia.majesticbestiary.entity.demon_knight;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Melee mob that the Demon King summons, up to four at a time, so one alone stays modest. The
 * long follow range keeps a summoned knight on the target it was handed.
 */
public class DemonKnight extends BestiaryMonster {
    public DemonKnight(EntityType<? extends DemonKnight> type, Level level) {
        super(type, level, "demon_knight");
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 24.0)
                .add(Attributes.ATTACK_DAMAGE, 5.0)
                .add(Attributes.ARMOR, 4.0)
                .add(Attributes.MOVEMENT_SPEED, 0.28)
                .add(Attributes.FOLLOW_RANGE, 32.0);
    }

    @Override
    public int impactTicks() {
        return 7;
    }
}
