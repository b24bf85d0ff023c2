// Host stand-in written for this mod, not the host's code: the game's AI-driven mob.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    protected MoveControl moveControl = new MoveControl(this);
    protected LookControl lookControl = new LookControl(this);
    protected PathNavigation navigation;
    @Nullable
    private LivingEntity target;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = createNavigation(level);
    }

    protected PathNavigation createNavigation(Level level) { return new GroundPathNavigation(this, level); }

    @Override
    protected void serverAiStep() {
        // With the nearest player over 128 blocks away, a mob that is not persistent despawns.
        level().players().stream().mapToDouble(this::distanceToSqr).min().ifPresent(distanceSqr -> {
            // Only the instant despawn past 128 blocks is modelled; the game also despawns idle
            // mobs at random beyond 32 blocks.
            if (!persistenceRequired && distanceSqr > 128 * 128 && removeWhenFarAway(distanceSqr)) {
                discard();
            }
        });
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

    protected void customServerAiStep() {}

    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }
    public void setPersistenceRequired() { persistenceRequired = true; }
    public boolean isPersistenceRequired() { return persistenceRequired; }

    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        return spawnGroupData;
    }

    public PathNavigation getNavigation() { return navigation; }
    public MoveControl getMoveControl() { return moveControl; }
    public LookControl getLookControl() { return lookControl; }
    @Nullable
    public LivingEntity getTarget() { return target; }
    public void setTarget(@Nullable LivingEntity target) { this.target = target; }

    public boolean doHurtTarget(Entity target) {
        // Only the attribute damage applies here; the game adds knockback and enchantment effects.
        return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    /** The box widened about 0.828 blocks horizontally. */
    protected AABB getAttackBoundingBox() {
        double reach = Math.sqrt(2.04) - 0.6;
        return getBoundingBox().inflate(reach, 0.0, reach);
    }

    /** The attack box overlaps the target's. */
    public boolean isWithinMeleeAttackRange(LivingEntity target) {
        return getAttackBoundingBox().intersects(target.getBoundingBox());
    }

    protected boolean isSunBurnTick() {
        // The game also needs bright light, a random roll and no rain to burn; this stub burns on
        // any daytime tick under open sky.
        return level().isDay() && !level().isClientSide() && !isInWater()
                && level().canSeeSky(BlockPos.containing(getX(), getEyeY(), getZ()));
    }

    /** No ambient sounds are played here. */
    @Nullable
    protected SoundEvent getAmbientSound() { return null; }
}
