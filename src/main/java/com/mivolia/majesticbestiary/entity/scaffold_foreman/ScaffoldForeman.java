/*
 * Defines a melee monster with a wider horizontal reach. The constructor names it through the base
 * class and adds a melee attack goal at priority 2. createAttributes supplies its base stats, and
 * isWithinMeleeAttackRange widens the attack box. The other overrides return fixed tick counts, an
 * experience value, a lowered voice pitch and wood and chain sounds.
 */
package com.mivolia.majesticbestiary.entity.scaffold_foreman;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class ScaffoldForeman extends BestiaryMonster {
	/**
	 * Extra horizontal reach in blocks, added on each side of the default attack box.
	 */
	private static final double REACH_BONUS = 0.8;

	public ScaffoldForeman(EntityType<? extends ScaffoldForeman> entityType, Level level) {
		super(entityType, level, "scaffold_foreman");
		// The speed modifier of 1.0 keeps its normal pace while chasing, and false means it stops
		// pursuing a target it can no longer see.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 50.0)
				.add(Attributes.ATTACK_DAMAGE, 8.0)
				.add(Attributes.ARMOR, 4.0)
				.add(Attributes.MOVEMENT_SPEED, 0.27)
				.add(Attributes.FOLLOW_RANGE, 22.0);
	}

	@Override
	public int impactTicks() {
		return 10;
	}

	@Override
	public int attackLengthTicks() {
		return 18;
	}

	@Override
	protected int experienceReward() {
		return 12;
	}

	@Override
	public boolean isWithinMeleeAttackRange(LivingEntity target) {
		// The box grows by 0.8 on the x and z sides but not vertically, so its width grows by 1.6
		// blocks in all. A target whose box lies up to 0.8 blocks beyond the default box is still
		// in reach.
		return this.getAttackBoundingBox()
				.inflate(REACH_BONUS, 0.0, REACH_BONUS)
				.intersects(target.getBoundingBox());
	}

	@Override
	public float getVoicePitch() {
		return 0.8F;
	}

	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.WOOD_STEP;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource damageSource) {
		return SoundEvents.CHAIN_HIT;
	}

	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.WOOD_BREAK;
	}
}
