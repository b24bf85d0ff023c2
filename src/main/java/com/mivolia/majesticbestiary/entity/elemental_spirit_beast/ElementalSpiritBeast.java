/*
 * Animal-type melee mob built on BestiaryAnimal. It inherits the particle burst that a natural
 * spawn sends on its first server tick, and adds a vanilla MeleeAttackGoal, its stats from
 * createAttributes and its attack timing through impactTicks.
 */
package com.mivolia.majesticbestiary.entity.elemental_spirit_beast;

import com.mivolia.majesticbestiary.entity.BestiaryAnimal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Elemental spirit in animal form.
 */
public class ElementalSpiritBeast extends BestiaryAnimal {
    public ElementalSpiritBeast(EntityType<? extends ElementalSpiritBeast> type, Level level) {
        super(type, level, "elemental_spirit_beast");
        // Priority 2, base speed 1.0. With false, the chase ends with its current path once the
        // target is out of sight.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.ARMOR, 2.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 20.0);
    }

    @Override
    public int impactTicks() {
        // 8 ticks, 0.4 s.
        return 8;
    }
}
