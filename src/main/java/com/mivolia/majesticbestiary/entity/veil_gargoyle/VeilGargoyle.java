/*
 * Defines a flying melee monster that dives at targets from mid range. The constructor swaps in
 * flying movement, replaces ground wandering with flying wandering, and puts DiveGoal ahead of the
 * melee goal. Both goals claim movement and look, so a dive holds off melee until it ends. The
 * diveCooldown field is shared: DiveGoal's stop sets it, tick counts it down on the server, and
 * canUse refuses new dives until it is zero.
 */
package com.mivolia.majesticbestiary.entity.veil_gargoyle;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class VeilGargoyle extends BestiaryMonster {
	private static final int DIVE_MAX_TICKS = 30;
	private static final int DIVE_COOLDOWN_TICKS = 100;
	private static final double DIVE_MIN_DISTANCE = 4.0;
	private static final double DIVE_MAX_DISTANCE = 20.0;
	private static final double DIVE_SPEED = 1.6;

	/**
	 * Ticks left before another dive may start. It is set to 100 after each dive, which gives
	 * about five seconds between dives.
	 */
	private int diveCooldown;

	public VeilGargoyle(EntityType<? extends VeilGargoyle> entityType, Level level) {
		super(entityType, level, "veil_gargoyle");
		// The 20 limits how far it turns per tick, and true lets it hover in place when it has no
		// wanted position.
		this.moveControl = new FlyingMoveControl(this, 20, true);
		// Removes any ground stroll goal already in the selector so it cannot compete with the
		// flying wander at priority 7.
		this.goalSelector.removeAllGoals(goal -> goal instanceof WaterAvoidingRandomStrollGoal);
		this.goalSelector.addGoal(1, new DiveGoal());
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
		this.goalSelector.addGoal(7, new WaterAvoidingRandomFlyingGoal(this, 1.0));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 40.0)
				.add(Attributes.ATTACK_DAMAGE, 7.0)
				.add(Attributes.ARMOR, 4.0)
				.add(Attributes.MOVEMENT_SPEED, 0.28)
				.add(Attributes.FLYING_SPEED, 0.5)
				.add(Attributes.FOLLOW_RANGE, 28.0);
	}

	@Override
	public int impactTicks() {
		return 8;
	}

	@Override
	public int attackLengthTicks() {
		return 16;
	}

	@Override
	protected int experienceReward() {
		return 12;
	}

	@Override
	public void tick() {
		// Hover while airborne; otherwise let gravity settle it to the ground.
		this.setNoGravity(!this.onGround());
		super.tick();
		// Only the server counts down, because the goals that read and set the cooldown run there.
		if (!this.level().isClientSide() && this.diveCooldown > 0) {
			this.diveCooldown--;
		}
	}

	@Override
	protected PathNavigation createNavigation(Level level) {
		// Flying navigation plans paths through the air. It may pass through open doorways and
		// float, but it will not open doors.
		FlyingPathNavigation navigation = new FlyingPathNavigation(this, level);
		navigation.setCanOpenDoors(false);
		navigation.setCanFloat(true);
		navigation.setCanPassDoors(true);
		return navigation;
	}

	@Override
	protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
		// Gargoyles are winged; they never take fall damage.
	}

	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.STONE_STEP;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource damageSource) {
		return SoundEvents.STONE_HIT;
	}

	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.STONE_BREAK;
	}

	/**
	 * Pounces at a mid-range target with line of sight, closing a gap quickly
	 * before settling back into melee. Cooldown keeps it from chaining dives.
	 */
	private class DiveGoal extends Goal {
		/**
		 * Ticks spent in the current dive. The count is reset in start and capped at 30 by
		 * canContinueToUse.
		 */
		private int ticks;

		DiveGoal() {
			this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean canUse() {
			LivingEntity target = VeilGargoyle.this.getTarget();
			if (target == null || !target.isAlive() || VeilGargoyle.this.diveCooldown > 0) {
				return false;
			}
			// Both bounds are inclusive. A target 10 blocks away and in sight starts a dive, while
			// one at 3 blocks is left to the melee goal.
			double distance = VeilGargoyle.this.distanceTo(target);
			return distance >= DIVE_MIN_DISTANCE
					&& distance <= DIVE_MAX_DISTANCE
					&& VeilGargoyle.this.hasLineOfSight(target);
		}

		@Override
		public boolean canContinueToUse() {
			LivingEntity target = VeilGargoyle.this.getTarget();
			return target != null
					&& target.isAlive()
					&& this.ticks < DIVE_MAX_TICKS
					&& VeilGargoyle.this.distanceTo(target) > 2.0;
		}

		@Override
		public void start() {
			this.ticks = 0;
		}

		@Override
		public void tick() {
			LivingEntity target = VeilGargoyle.this.getTarget();
			this.ticks++;
			if (target != null) {
				VeilGargoyle.this.getLookControl().setLookAt(target, 30.0F, 30.0F);
				// The wanted position is renewed each tick, so the dive follows a moving target.
				// In the air the speed is the 1.6 modifier times the 0.5 flying speed, which gives
				// 0.8.
				VeilGargoyle.this.getMoveControl().setWantedPosition(
						target.getX(), target.getY(0.5), target.getZ(), DIVE_SPEED);
			}
		}

		@Override
		public void stop() {
			// This runs however the dive ended, so even a dive that is cut short costs the full
			// 100-tick cooldown.
			VeilGargoyle.this.diveCooldown = DIVE_COOLDOWN_TICKS;
		}
	}
}
