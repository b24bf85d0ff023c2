/*
 * Melee mob on BestiaryMonster. A vanilla MeleeAttackGoal chases and strikes its target,
 * createAttributes gives the stats the hits and armour use, and impactTicks supplies the timing
 * value that BestiaryMonster asks every mob for.
 */
package com.mivolia.majesticbestiary.entity.celestial_swordsman;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Armoured, man-sized melee mob with a quick sword swing.
 */
public class CelestialSwordsman extends BestiaryMonster {
    public CelestialSwordsman(EntityType<? extends CelestialSwordsman> type, Level level) {
        super(type, level, "celestial_swordsman");
        // Priority 2, at base speed 1.0. With false, the goal carries on only while its current
        // path lasts rather than following a target it cannot see.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.ARMOR, 4.0)
                .add(Attributes.MOVEMENT_SPEED, 0.29)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    public int impactTicks() {
        // 7 ticks, or 0.35 s at 20 ticks a second.
        return 7;
    }
}
