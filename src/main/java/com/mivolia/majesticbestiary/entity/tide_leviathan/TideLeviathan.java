/*
 * Defines a large melee animal that works in water as well as on land. The constructor adds a
 * melee attack goal, canBreatheUnderwater keeps it from drowning, and createNavigation gives it
 * amphibious pathfinding so that the goal can reach targets across water and land alike.
 * createAttributes sets its stats.
 */
package com.mivolia.majesticbestiary.entity.tide_leviathan;

import com.mivolia.majesticbestiary.entity.BestiaryAnimal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Large sea animal. It spawns in water, breathes there and paths through it as easily as over
 * land.
 */
public class TideLeviathan extends BestiaryAnimal {
    public TideLeviathan(EntityType<? extends TideLeviathan> type, Level level) {
        super(type, level, "tide_leviathan");
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 70 health and 0.8 knockback resistance, the highest resistance here; a value of 1.0
        // would cancel knockback.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 70.0)
                .add(Attributes.ATTACK_DAMAGE, 9.0)
                .add(Attributes.ARMOR, 4.0)
                .add(Attributes.MOVEMENT_SPEED, 0.24)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.8)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    public int impactTicks() {
        // 12 ticks to impact, 0.6 seconds.
        return 12;
    }

    @Override
    public boolean canBreatheUnderwater() {
        // It spawns in water, so it must not drown there.
        return true;
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Amphibious navigation plans routes through water blocks as well as over ground, where
        // the default ground navigation would keep to land.
        return new AmphibiousPathNavigation(this, level);
    }
}
