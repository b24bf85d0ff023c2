// Host stand-in written for this mod, not the host's code: the game's AI-driven mob.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

/**
 * A living entity run by goals: two goal selectors, move and look controls, a navigation, a
 * target, ambient sounds, and despawning when far from every player unless persistent.
 */
public abstract class Mob extends LivingEntity {
    /** Horizontal reach beyond the mob's own box: sqrt(2.04) - 0.6, about 0.828 blocks. */
    private static final double MELEE_REACH = Math.sqrt(2.04) - 0.6;
    private static final double DESPAWN_DISTANCE = 128.0;

    protected final GoalSelector goalSelector;
    protected final GoalSelector targetSelector;
    protected MoveControl moveControl;
    protected LookControl lookControl;
    protected PathNavigation navigation;
    @Nullable
    private LivingEntity target;
    private boolean persistenceRequired;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.goalSelector = new GoalSelector();
        this.targetSelector = new GoalSelector();
        this.moveControl = new MoveControl(this);
        this.lookControl = new LookControl(this);
        this.navigation = createNavigation(level);
    }

    /** Living attributes plus follow range. */
    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE);
    }

    /** Called from the constructor: override for flying or swimming navigation. */
    protected PathNavigation createNavigation(Level level) {
        return new GroundPathNavigation(this, level);
    }

    /** Plays the ambient sound now and then (server side): the chance grows each silent tick. */
    @Override
    public void baseTick() {
        super.baseTick();
        if (!level().isClientSide() && isAlive() && random.nextInt(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            SoundEvent sound = getAmbientSound();
            if (sound != null) {
                playSound(sound, 1.0F, getVoicePitch());
            }
        }
    }

    /**
     * Despawn check, then in order: target goals, goals, navigation, customServerAiStep, move
     * control, look control.
     */
    @Override
    protected void serverAiStep() {
        checkDespawn();
        if (isRemoved()) {
            return;
        }
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
        customServerAiStep();
        moveControl.tick();
        lookControl.tick();
    }

    protected void customServerAiStep() {
    }

    /** Discards a mob that is not persistent when the nearest player is over 128 blocks away. */
    protected void checkDespawn() {
        if (persistenceRequired) {
            return;
        }
        double nearest = Double.MAX_VALUE;
        for (Player player : level().players()) {
            nearest = Math.min(nearest, player.distanceTo(this));
        }
        if (nearest != Double.MAX_VALUE && nearest > DESPAWN_DISTANCE && removeWhenFarAway(nearest)) {
            discard();
        }
    }

    /** Whether the mob may despawn with the nearest player this far away, in blocks. */
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return true;
    }

    public void setPersistenceRequired() {
        this.persistenceRequired = true;
    }

    public boolean isPersistenceRequired() {
        return persistenceRequired;
    }

    /** Called once when the mob is spawned; hands the group data on unchanged. */
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        return spawnGroupData;
    }

    public PathNavigation getNavigation() {
        return navigation;
    }

    public MoveControl getMoveControl() {
        return moveControl;
    }

    public LookControl getLookControl() {
        return lookControl;
    }

    @Nullable
    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(@Nullable LivingEntity target) {
        this.target = target;
    }

    /** Hits the target at once for ATTACK_DAMAGE as a mob attack; true when the hit applied. */
    public boolean doHurtTarget(Entity target) {
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        return target.hurt(damageSources().mobAttack(this), damage);
    }

    /** This mob's box, widened about 0.828 blocks on each horizontal side, overlaps the target's. */
    public boolean isWithinMeleeAttackRange(LivingEntity target) {
        return getBoundingBox().inflate(MELEE_REACH, 0.0, MELEE_REACH).intersects(target.getBoundingBox());
    }

    /** Day, on the server, out of water, with open sky above the eyes. */
    protected boolean isSunBurnTick() {
        return level().isDay() && !level().isClientSide() && !isInWater()
                && level().canSeeSky(BlockPos.containing(getX(), getEyeY(), getZ()));
    }

    /** A successful teleport also drops the current path. */
    @Override
    public boolean randomTeleport(double x, double y, double z, boolean broadcast) {
        boolean moved = super.randomTeleport(x, y, z, broadcast);
        if (moved) {
            navigation.stop();
        }
        return moved;
    }

    @Nullable
    protected SoundEvent getAmbientSound() {
        return null;
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("PersistenceRequired", persistenceRequired);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        persistenceRequired = tag.getBoolean("PersistenceRequired");
    }
}
