/*
 * Defines a light, fast melee animal. The constructor adds a melee attack goal, and
 * createAttributes overrides health, damage, armour, speed and follow range on the standard
 * monster set, leaving knockback resistance at its default.
 */
package com.mivolia.majesticbestiary.entity.spectral_serpent;

import com.mivolia.majesticbestiary.entity.BestiaryAnimal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Ghostly snake: light and quick to strike.
 */
public class SpectralSerpent extends BestiaryAnimal {
    public SpectralSerpent(EntityType<? extends SpectralSerpent> type, Level level) {
        super(type, level, "spectral_serpent");
        // Modifier 1.0 chases at the base speed of 0.3 set below.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 24.0)
                .add(Attributes.ATTACK_DAMAGE, 5.0)
                .add(Attributes.ARMOR, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 20.0);
    }

    @Override
    public int impactTicks() {
        // 7 ticks, 0.35 seconds, so its bite lands well before the 12-tick heavy mobs' blows.
        return 7;
    }
}
