package com.mivolia.majesticbestiary.entity;

import com.mivolia.majesticbestiary.entity.ai.DelayedMeleeAttack;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

/**
 * Shared scaffolding for the GeckoLib monsters. It wires the common goal set, the
 * main animation controller (idle, walk, plus attack / death / hurt triggers) and
 * the delayed melee hit. Stats and any special mechanic live in the concrete subclass.
 */
public abstract class BestiaryMonster extends Monster implements GeoEntity {

    private static final int MIN_BLOCK_LIGHT = 10;

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /** Queues hits that are only allowed to land once the swing reaches its strike phase. */
    private final DelayedMeleeAttack pendingAttack = new DelayedMeleeAttack();

    private final RawAnimation idleAnimation;
    private final RawAnimation walkAnimation;
    private final RawAnimation attackAnimation;
    private final RawAnimation deathAnimation;
    private final RawAnimation hurtAnimation;

    protected BestiaryMonster(EntityType<? extends Monster> type, Level level, String animationSet) {
        super(type, level);

        idleAnimation = RawAnimation.begin().thenLoop("animation." + animationSet + ".idle");
        walkAnimation = RawAnimation.begin().thenLoop("animation." + animationSet + ".walk");
        // Runs inside the superclass constructor, so an override of attackClipName() must not read
        // subclass fields; they are not yet assigned at this point.
        attackAnimation = RawAnimation.begin().thenPlay("animation." + animationSet + "." + attackClipName());
        deathAnimation = RawAnimation.begin().thenPlayAndHold("animation." + animationSet + ".death");
        hurtAnimation = RawAnimation.begin().thenPlay("animation." + animationSet + ".hurt");

        // Lower numbers take precedence. Slots 1 to 6 stay free for a subclass's attack goal,
        // which must rank above the stroll and look goals.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));

        // Both factories run from this constructor, so overrides face the same rule as
        // attackClipName(): no subclass fields yet.
        this.targetSelector.addGoal(1, createHurtByTargetGoal());
        this.targetSelector.addGoal(2, createPlayerTargetGoal());
    }

    /** Override to change retaliation; the default retaliates against any attacker. */
    protected HurtByTargetGoal createHurtByTargetGoal() {
        return new HurtByTargetGoal(this);
    }

    /**
     * Override to change the aggro rules.
     * The default targets players.
     */
    protected Goal createPlayerTargetGoal() {
        return new NearestAttackableTargetGoal<>(this, Player.class, true);
    }

    /** Melee tick (within the attack clip) at which this mob's strike connects. */
    public abstract int impactTicks();

    /**
     * Name of this mob's melee swing clip, appended to the "animation.&lt;id&gt;." prefix.
     */
    protected String attackClipName() {
        return "attack";
    }

    /**
     * Ticks to play the attack animation for. Defaults to twice the strike delay.
     * The strike point ({@link #impactTicks}) defines the hit window, this defines
     * how long the attack lasts.
     */
    public int attackLengthTicks() {
        // For example, impactTicks 9 gives an 18-tick attack.
        return impactTicks() * 2;
    }

    /** Ticks a corpse lingers before despawning. */
    protected int deathTicks() {
        return 30;
    }

    /** XP awarded to the killer. */
    protected int experienceReward() {
        return 5;
    }

    @Override
    protected int getBaseExperienceReward() {
        return experienceReward();
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // Never strike instantly: the swing plays out and the hit lands at
        // impactTicks, once, through the DelayedMeleeAttack this mob schedules.
        if (target instanceof LivingEntity living) {
            // A swing is already in flight. Reporting false keeps the attack clip from restarting
            // and the queued hit from being replaced.
            if (!this.pendingAttack.schedule(living, impactTicks())) {
                return false;
            }
            triggerAnim("main", "attack");
            return true;
        }
        // Non-living targets cannot be queued, so they take the immediate vanilla hit.
        return super.doHurtTarget(target);
    }

    @Override
    public void tick() {
        super.tick();
        // Land a scheduled swing once it is due, if the target is still alive and in reach.
        if (!this.level().isClientSide() && this.pendingAttack.isPending()) {
            // The target may have died or moved out of reach during the delay. In that case the
            // swing simply misses and nothing is retried.
            LivingEntity target = this.pendingAttack.tick();
            if (target != null && target.isAlive() && isWithinMeleeAttackRange(target)) {
                // Calls the superclass directly. Going through this class's doHurtTarget would
                // schedule another swing instead of dealing damage.
                super.doHurtTarget(target);
                onMeleeHit(target);
            }
        }
    }

    /** Called once a scheduled melee hit has landed (after the base damage). */
    protected void onMeleeHit(LivingEntity target) {
    }

    /** True between a scheduled swing and its strike tick. */
    public boolean isMeleeAttackPending() {
        return this.pendingAttack.isPending();
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        boolean hurt = super.hurt(source, amount);
        // Only a hit that actually applied, and left the mob alive, plays the hurt clip, so a
        // killing blow keeps the death clip that die() triggered. It is triggered from the server
        // only.
        if (hurt && this.isAlive() && !this.level().isClientSide()) {
            triggerAnim("main", "hurt");
        }
        return hurt;
    }

    @Override
    public void die(DamageSource damageSource) {
        // Abort a swing whose strike hasn't landed yet - the strike must never land
        // after the attacker is dead.
        this.pendingAttack.cancel();
        // The cancel comes first, so no tick after death can hand back the queued target.
        super.die(damageSource);
        if (!this.level().isClientSide()) {
            triggerAnim("main", "death");
        }
    }

    @Override
    protected void tickDeath() {
        // Replaces the inherited death countdown. deathTime advances on both sides, but only the
        // server removes the entity, once, after deathTicks() ticks.
        this.deathTime++;
        if (this.deathTime >= deathTicks() && !this.level().isClientSide() && !this.isRemoved()) {
            this.level().broadcastEntityEvent(this, (byte) 60);
            this.remove(RemovalReason.KILLED);
        }
    }

    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar controllers) {
        // "main" must match the controller name passed to every triggerAnim call. 5 is the
        // transition length in ticks between clips.
        AnimationController<BestiaryMonster> controller = new AnimationController<>(this, "main", 5, this::mainController);
        // These trigger names must match the strings passed to triggerAnim in doHurtTarget, hurt
        // and die.
        controller.triggerableAnim("attack", this.attackAnimation);
        controller.triggerableAnim("death", this.deathAnimation);
        controller.triggerableAnim("hurt", this.hurtAnimation);
        registerExtraTriggers(controller);
        controllers.add(controller);
    }

    /** Override to register extra triggerable animations on the main controller. */
    protected void registerExtraTriggers(AnimationController<BestiaryMonster> controller) {
    }

    /**
     * Picks the looping locomotion clip: idle when standing still, walk when moving.
     */
    protected RawAnimation locomotionAnimation(AnimationState<BestiaryMonster> state, RawAnimation idle, RawAnimation walk) {
        // Subclasses can override this to swap clips, for example by state, while keeping the idle
        // and walk defaults.
        return state.isMoving() ? walk : idle;
    }

    private PlayState mainController(final AnimationState<BestiaryMonster> state) {
        state.setAnimation(locomotionAnimation(state, this.idleAnimation, this.walkAnimation));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // A null result means no sound. The base mob is silent unless a subclass supplies sounds.
        return null;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return null;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return null;
    }
}
