/*
 * A pack-hunting wolf monster whose hostility to players is decided on the server. Each follower
 * promotes itself to alpha whenever no living alpha stands within 16 blocks, and the alpha flag is
 * synced to clients and saved as the Alpha tag. Player damage starts a 600-tick anger countdown on
 * the victim and on every living wolf within 16 blocks, and points them all at that player. Both
 * the player-target goal and tick read isPackHostile, so they agree on when a wolf may chase
 * players.
 */
package com.mivolia.majesticbestiary.entity.wolf;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Wild wolf-like monster. Alphas attack players directly, and any wolf the player damages becomes
 * hostile (and rallies the nearby wolves) for the next 30 seconds.
 */
public class DireWolf extends BestiaryMonster {
    /**
     * Registered by defineSynchedData with a false default, so a fresh wolf is a follower until
     * its first server tick.
     */
    private static final EntityDataAccessor<Boolean> DATA_ALPHA =
            SynchedEntityData.defineId(DireWolf.class, EntityDataSerializers.BOOLEAN);

    private static final double PACK_RADIUS = 16.0D;
    /**
     * Searches inflate the bounding box by the radius to get a cube of candidates, then keep only
     * those within 256 squared distance: a wolf 15 blocks east and 10 south is inside the cube,
     * but 225 + 100 = 325 > 256, so it is left out.
     */
    private static final double PACK_RADIUS_SQR = PACK_RADIUS * PACK_RADIUS;
    // 600 ticks = 30 seconds.
    private static final int PACK_ANGRY_TICKS = 600;

    /**
     * Remaining anger in ticks, with zero meaning calm. It is not written by
     * addAdditionalSaveData, so a reloaded wolf starts at zero.
     */
    private int packAngryTicks;

    public DireWolf(EntityType<? extends DireWolf> entityType, Level level) {
        super(entityType, level, "wolf");
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.00D, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // A follow range of 24 reaches past the 16-block pack radius, so a rallied wolf at the
        // pack's edge can still track a player a little beyond it.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D)
                .add(Attributes.ARMOR, 1.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.33D)
                .add(Attributes.FOLLOW_RANGE, 24.0D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_ALPHA, false);
    }

    @Override
    protected HurtByTargetGoal createHurtByTargetGoal() {
        // Nearby wolves are alerted when this wolf is hurt.
        return new HurtByTargetGoal(this).setAlertOthers();
    }

    @Override
    protected Goal createPlayerTargetGoal() {
        // Players are only attacked while this wolf's pack is angered or when the wolf itself is an alpha.
        return new NearestAttackableTargetGoal<>(this, Player.class, true) {
            @Override
            public boolean canUse() {
                // An alpha always passes this gate, and a follower passes only while its countdown
                // is above zero; after that, the stock nearest-player search decides, and the true
                // flag requires line of sight.
                return isPackHostile() && super.canUse();
            }

            @Override
            public boolean canContinueToUse() {
                // This is re-checked while the goal runs, so a follower whose countdown hits zero
                // mid-chase drops the goal without waiting for tick to clear its target.
                return isPackHostile() && super.canContinueToUse();
            }
        };
    }

    @Override
    public void tick() {
        super.tick();

        // Promotion and anger happen only on the server; clients just mirror the synced alpha
        // flag.
        if (level().isClientSide()) {
            return;
        }

        if (packAngryTicks > 0) {
            packAngryTicks--;
        }

        // This runs every server tick, so a follower whose alpha dies or strays beyond 16 blocks
        // takes over on its next tick.
        becomeAlphaIfLeaderless();

        // Non-alpha wolves stop chasing players once their anger has subsided.
        if (!isPackHostile() && getTarget() instanceof Player) {
            setTarget(null);
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        boolean result = super.hurt(source, amount);

        // Only damage that landed counts. getEntity is the responsible entity, so an arrow shot by
        // a player counts as well.
        if (result && !level().isClientSide() && source.getEntity() instanceof Player player) {
            // The injured wolf goes after the player and rallies the pack for 30 seconds.
            packAngryTicks = PACK_ANGRY_TICKS;
            setTarget(player);

            // packmates skips this wolf and dead wolves but includes alphas. A wolf that is
            // already angry just has its countdown reset to 600.
            for (DireWolf wolf : packmates()) {
                wolf.packAngryTicks = PACK_ANGRY_TICKS;
                wolf.setTarget(player);
            }
        }

        return result;
    }

    /**
     * Promotes this wolf to alpha when no other living alpha is within the pack radius.
     */
    private void becomeAlphaIfLeaderless() {
        if (isAlpha()) {
            return;
        }

        // If two calm wolves spawn together, whichever ticks first finds no alpha and promotes
        // itself. The other then sees it and stays a follower.
        List<DireWolf> leaders = level().getEntitiesOfClass(DireWolf.class, getBoundingBox().inflate(PACK_RADIUS),
                wolf -> wolf != this && wolf.isAlive() && wolf.isAlpha()
                        && wolf.distanceToSqr(this) <= PACK_RADIUS_SQR);

        if (leaders.isEmpty()) {
            // Nothing here clears the flag except loading a save whose Alpha tag is false, so two
            // alphas that meet both stay alphas.
            setAlpha(true);
        }
    }

    private List<DireWolf> packmates() {
        return level().getEntitiesOfClass(DireWolf.class, getBoundingBox().inflate(PACK_RADIUS),
                wolf -> wolf != this && wolf.isAlive() && wolf.distanceToSqr(this) <= PACK_RADIUS_SQR);
    }

    public boolean isAlpha() {
        return entityData.get(DATA_ALPHA);
    }

    private void setAlpha(boolean alpha) {
        entityData.set(DATA_ALPHA, alpha);
    }

    /**
     * An alpha leader is always hostile to players; any other wolf only joins the hunt once the pack is angered.
     */
    public boolean isPackHostile() {
        return isAlpha() || packAngryTicks > 0;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Alpha", isAlpha());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A missing Alpha tag reads as false, so the wolf loads as a follower and may promote
        // itself on its next tick.
        setAlpha(tag.getBoolean("Alpha"));
    }

    @Override
    public int impactTicks() {
        return 5;
    }

    @Override
    public int attackLengthTicks() {
        return 12;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.WOLF_GROWL;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.WOLF_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.WOLF_DEATH;
    }
}
