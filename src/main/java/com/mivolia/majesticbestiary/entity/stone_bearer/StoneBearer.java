/*
 * Defines a slow, heavily armored melee monster whose hits splash onto nearby players. It attacks
 * through a priority-2 melee goal. When onMeleeHit runs, it deals half the monster's attack damage
 * to every other living player near the struck target. createAttributes gives it full knockback
 * resistance, and the other overrides return fixed tick counts, an experience value, a low voice
 * pitch and stone sounds.
 */
package com.mivolia.majesticbestiary.entity.stone_bearer;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class StoneBearer extends BestiaryMonster {
	private static final double SLAM_RADIUS = 3.0;
	private static final float SPLASH_FRACTION = 0.5F;

	public StoneBearer(EntityType<? extends StoneBearer> entityType, Level level) {
		super(entityType, level, "stone_bearer");
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 80.0)
				.add(Attributes.ATTACK_DAMAGE, 12.0)
				.add(Attributes.ARMOR, 10.0)
				.add(Attributes.MOVEMENT_SPEED, 0.2)
				.add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
				.add(Attributes.FOLLOW_RANGE, 20.0);
	}

	@Override
	public int impactTicks() {
		return 12;
	}

	@Override
	public int attackLengthTicks() {
		return 24;
	}

	@Override
	protected int experienceReward() {
		return 15;
	}

	@Override
	protected void onMeleeHit(LivingEntity target) {
		// Reads the current ATTACK_DAMAGE value, so modifiers count. With the base 12.0 and a
		// fraction of 0.5, the splash is 6.0.
		float splash = (float)(this.getAttributeValue(Attributes.ATTACK_DAMAGE) * SPLASH_FRACTION);
		// The search box is the target's box grown by 3 blocks on every side, vertically too. The
		// filter leaves out the target itself and dead players, and only players are gathered, so
		// other mobs nearby take nothing.
		List<Player> bystanders = this.level().getEntitiesOfClass(Player.class,
				target.getBoundingBox().inflate(SLAM_RADIUS),
				player -> player != target && player.isAlive());
		for (Player bystander : bystanders) {
			bystander.hurt(this.damageSources().mobAttack(this), splash);
		}
	}

	@Override
	public float getVoicePitch() {
		return 0.6F;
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
}
