/*
 * Defines a slow, heavily built melee animal. The constructor adds a melee attack goal, and
 * createAttributes layers high health, damage and knockback resistance on the standard monster
 * set, together with the lowest movement speed among these mobs.
 */
package com.mivolia.majesticbestiary.entity.swamp_behemoth;

import com.mivolia.majesticbestiary.entity.BestiaryAnimal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Heavy, slow swamp animal with a crushing bite.
 */
public class SwampBehemoth extends BestiaryAnimal {
    public SwampBehemoth(EntityType<? extends SwampBehemoth> type, Level level) {
        super(type, level, "swamp_behemoth");
        // Priority 2, the same slot the other melee mobs use for their attack goal.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 55.0)
                .add(Attributes.ATTACK_DAMAGE, 8.0)
                .add(Attributes.ARMOR, 4.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.7)
                .add(Attributes.FOLLOW_RANGE, 20.0);
    }

    @Override
    public int impactTicks() {
        return 12;
    }
}
