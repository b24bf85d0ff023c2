/*
 * Defines a ranged monster that fires withering bolts and burns in sunlight. A
 * TimedRangedAttackGoal at priority 2 is added alongside performRangedAttack, which aims a bolt at
 * the target's middle and adds it to the level. aiStep sets the monster on fire on each sunburn
 * tick while its head slot is empty. No ATTACK_DAMAGE attribute is added, because the damage
 * travels with the bolt as BOLT_DAMAGE.
 */
package com.mivolia.majesticbestiary.entity.undead;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;
import com.mivolia.majesticbestiary.entity.ai.TimedRangedAttackGoal;
import com.mivolia.majesticbestiary.entity.projectile.ArcaneBoltProjectile;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Undead extends BestiaryMonster implements RangedAttackMob {
	private static final float BOLT_DAMAGE = 5.0F;
	private static final int WITHER_TICKS = 60;

	public Undead(EntityType<? extends Undead> entityType, Level level) {
		super(entityType, level, "undead");
		this.goalSelector.addGoal(2, new TimedRangedAttackGoal<>(this, 1.0, 12.0F));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 24.0)
				.add(Attributes.ARMOR, 2.0)
				.add(Attributes.MOVEMENT_SPEED, 0.25)
				.add(Attributes.FOLLOW_RANGE, 24.0);
	}

	@Override
	public int impactTicks() {
		return 9;
	}

	@Override
	public int attackLengthTicks() {
		return 18;
	}

	@Override
	public void aiStep() {
		// An item worn on the head prevents the burning. The check runs before super.aiStep, so
		// ignition happens ahead of the rest of that step.
		if (this.isAlive() && this.isSunBurnTick() && this.getItemBySlot(EquipmentSlot.HEAD).isEmpty()) {
			this.igniteForSeconds(8.0F);
		}

		super.aiStep();
	}

	@Override
	public void performRangedAttack(LivingEntity target, float velocity) {
		// The aim runs from this monster's x and z and its eye height to the target's mid-height.
		// A target of the same size standing level with it is therefore aimed at slightly
		// downward.
		Vec3 aim = new Vec3(target.getX() - this.getX(),
				target.getY(0.5) - this.getEyeY(),
				target.getZ() - this.getZ());
		ArcaneBoltProjectile bolt = new ArcaneBoltProjectile(this.level(), this, aim, BOLT_DAMAGE,
				ParticleTypes.SOUL_FIRE_FLAME, new MobEffectInstance(MobEffects.WITHER, WITHER_TICKS, 0));
		// The bolt starts just under eye height, close to the origin used for the aim vector.
		bolt.setPos(this.getX(), this.getEyeY() - 0.1, this.getZ());
		this.playSound(SoundEvents.EVOKER_CAST_SPELL, 1.0F, 1.0F);
		this.level().addFreshEntity(bolt);
	}

	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.SKELETON_AMBIENT;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource damageSource) {
		return SoundEvents.SKELETON_HURT;
	}

	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.SKELETON_DEATH;
	}
}
