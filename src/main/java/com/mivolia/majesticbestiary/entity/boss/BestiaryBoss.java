package com.mivolia.majesticbestiary.entity.boss;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;

/**
 * Shared behaviour for the bosses: a boss-bar shown to the players who can see the boss, no
 * despawning, and a special-attack controller that runs alongside ordinary melee combat.
 *
 * A {@link Special} is a short wind-up - the boss stops moving and plays a cast animation
 * while the danger is drawn as particles - followed, on the final cast tick, by the effect
 * itself. Specials are chosen, weighted, from those whose range fits the distance to the
 * target at the moment the boss decides to use one.
 *
 * Subclasses describe themselves through the {@link #specials()} list and two callbacks:
 * {@link #onWindup} draws the warning, {@link #onImpact} resolves the damage. Anything delayed
 * within an attack (meteors falling one after another, eruptions along a line) goes
 * through {@link #later}, so subclasses don't need their own tick counters.
 */
public abstract class BestiaryBoss extends BestiaryMonster {
    /**
     * One special attack. {@code animation} is the controller state to play during the wind-up.
     * {@code windupTicks} is how long the boss telegraphs before the effect lands.
     * Range and weight decide when the AI is willing to pick it.
     */
    protected record Special(String animation, int windupTicks, double minRange, double maxRange,
                             int weight) {
    }

    /**
     * The counter sits in a one-element array because record components can't be reassigned;
     * tickDelayed counts it down in place.
     */
    private record Delayed(int[] ticks, Runnable action) {
    }

    private final ServerBossEvent bossEvent;
    private final String animationId;
    private final List<Delayed> delayed = new ArrayList<>();

    /** Ticks until the boss may pick its next special; reset after every special. */
    private int specialCooldown = 80;
    /** Ticks remaining in the wind-up for the special currently being cast. */
    private int castTicks;
    /**
     * Non-null exactly while a special is winding up; while it is set, melee hits and new picks
     * are blocked.
     */
    private @Nullable Special casting;
    private @Nullable LivingEntity castTarget;

    /**
     * Where the current special is centred - locked on the target's position at wind-up rather
     * than following it, so a player who steps off the warning circle reads the telegraph
     * correctly instead of the damage chasing them.
     */
    protected Vec3 castPoint = Vec3.ZERO;

    protected BestiaryBoss(EntityType<? extends BestiaryBoss> type, Level level,
                           String animationId, BossEvent.BossBarColor barColor) {
        super(type, level, animationId);
        this.animationId = animationId;
        // The bar takes the display name at construction; setCustomName keeps it in step
        // afterwards.
        this.bossEvent = new ServerBossEvent(getDisplayName(), barColor,
                BossEvent.BossBarOverlay.PROGRESS);
        setPersistenceRequired();
    }

    protected abstract List<Special> specials();

    /**
     * The specials whose animations are registered as triggers on the controller.
     * Defaults to the full {@link #specials()} list.
     */
    protected List<Special> registeredSpecials() {
        return specials();
    }

    /** Called when the wind-up starts - draw the telegraph here. */
    protected void onWindup(Special special, LivingEntity target) {
    }

    /** Called on the final cast tick - resolve the damage here. */
    protected abstract void onImpact(Special special, @Nullable LivingEntity target);

    protected int specialCooldownTicks() {
        return 90;
    }

    @Override
    protected void registerExtraTriggers(AnimationController<BestiaryMonster> controller) {
        for (Special special : registeredSpecials()) {
            // The trigger is keyed by the bare animation name, which is what beginCast passes to
            // triggerAnim. The played animation is "animation.<animationId>.<name>", e.g.
            // "animation.demon_king.cast_meteors".
            controller.triggerableAnim(special.animation(), RawAnimation.begin()
                    .thenPlay("animation." + animationId + "." + special.animation()));
        }
    }

    @Override
    public void tick() {
        super.tick();
        // Specials, delayed effects and the bar run on the server only. Once the boss is dead,
        // queued later() actions no longer fire.
        if (level().isClientSide() || !isAlive()) return;

        // Delayed effects tick before the cast logic and during the cooldown, so a ripple queued
        // by onImpact plays out while the boss is back in melee.
        tickDelayed();

        if (casting != null) {
            // Stand still while casting, and face the target so the cast reads as being aimed at them.
            getNavigation().stop();
            if (castTarget != null && castTarget.isAlive()) {
                getLookControl().setLookAt(castTarget, 60f, 60f);
            }
            // A wind-up of N ticks fires onImpact on the N-th tick after beginCast. A wind-up of 0
            // or less behaves like 1.
            if (--castTicks <= 0) {
                Special done = casting;
                // casting is cleared and the cooldown set before onImpact, so isCasting() is
                // already false inside it. castTarget is cleared only afterwards, so onImpact
                // still receives it.
                casting = null;
                // By default this gives 90 + 0..39, so 90 to 129 ticks pass between one impact and
                // the next pick.
                specialCooldown = specialCooldownTicks() + random.nextInt(40);
                onImpact(done, castTarget);
                castTarget = null;
            }
            // Returning here holds the cooldown until the impact has fired.
            return;
        }

        if (specialCooldown > 0) {
            specialCooldown--;
            return;
        }

        LivingEntity target = getTarget();
        if (target != null && target.isAlive() && !isMeleeAttackPending()) {
            // If nothing fits the distance, the cooldown stays at 0 and the pick is retried every
            // tick.
            Special next = pick(distanceTo(target));
            if (next != null) beginCast(next, target);
        }
    }

    private @Nullable Special pick(double distance) {
        List<Special> fitting = new ArrayList<>();
        int total = 0;
        for (Special special : specials()) {
            // Both range ends are inclusive. For the Celestial Guardian at 5 blocks, all three fit
            // (total 10, burst 4 in 10). At 20 blocks only rain and beam fit, half each.
            if (distance >= special.minRange() && distance <= special.maxRange()) {
                fitting.add(special);
                total += special.weight();
            }
        }
        if (fitting.isEmpty()) return null;

        // nextInt needs total > 0, so a fitting set whose weights sum to zero throws here.
        // Subtracting weights in order from a roll of 0..total-1 picks each special with chance
        // weight/total.
        int roll = random.nextInt(total);
        for (Special special : fitting) {
            roll -= special.weight();
            if (roll < 0) return special;
        }
        return fitting.get(0);
    }

    private void beginCast(Special special, LivingEntity target) {
        casting = special;
        castTarget = target;
        // Snapshot the position NOW - the effect fires where the target WAS, not where they run to.
        castPoint = target.position();
        castTicks = special.windupTicks();
        // onWindup runs after castPoint is set, so subclasses can draw the telegraph around it.
        triggerAnim("main", special.animation());
        onWindup(special, target);
    }

    /** Whether a special is currently winding up. */
    protected boolean isCasting() {
        return casting != null;
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // No ordinary melee hits while a special is winding up.
        return casting == null && super.doHurtTarget(target);
    }

    /** Run an effect after a delay - used to fire an attack as a ripple rather than all at once. */
    protected void later(int ticks, Runnable action) {
        // A delay of 0 or 1 runs on the next tick, not immediately. Actions that come due on the
        // same tick run in the order they were queued.
        delayed.add(new Delayed(new int[]{ticks}, action));
    }

    private void tickDelayed() {
        if (delayed.isEmpty()) return;
        List<Runnable> due = new ArrayList<>();
        // Due actions are collected and run only after removeIf. An action may call later(), and
        // adding to the list during removeIf would throw ConcurrentModificationException.
        delayed.removeIf(entry -> {
            if (--entry.ticks()[0] <= 0) {
                due.add(entry.action());
                return true;
            }
            return false;
        });
        due.forEach(Runnable::run);
    }

    // Helpers for subclasses - particles to telegraph, damage to resolve.

    protected ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    /** Send particles from the server to the nearby clients. */
    protected void particles(ParticleOptions options,
                             double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {
        serverLevel().sendParticles(options, x, y, z, count, dx, dy, dz, speed);
    }

    /** Hit every player within a radius of a point - the resolution step for an AoE. */
    protected int hurtPlayersNear(Vec3 centre, double radius,
                                  float damage, int fireSeconds) {
        int hit = 0;
        for (Player player : level().getEntitiesOfClass(Player.class,
                new AABB(centre, centre).inflate(radius, radius + 1, radius))) {
            if (!player.isAlive() || player.isCreative() || player.isSpectator()) continue;
            // Distance, not just the box - the warning is a circle, and standing in the corner isn't being in the circle.
            if (player.position().distanceTo(centre) > radius + 0.4) continue;
            // Only hits the game accepts are counted and set alight. Distance is measured from the
            // player's feet, with 0.4 blocks of slack.
            if (player.hurt(damageSources().mobAttack(this), damage)) {
                hit++;
                if (fireSeconds > 0) player.igniteForSeconds(fireSeconds);
            }
        }
        return hit;
    }

    /** Ring of particles marking a circular area for a wind-up. */
    protected void warnCircle(ParticleOptions options,
                              Vec3 centre, double radius, int points) {
        for (int i = 0; i < points; i++) {
            // Points are spaced evenly; for example, 24 points places one every 15 degrees. 0
            // points draws nothing. The +0.1 keeps the ring just above the floor.
            double angle = Math.PI * 2 * i / points;
            particles(options, centre.x + Math.cos(angle) * radius, centre.y + 0.1,
                    centre.z + Math.sin(angle) * radius, 1, 0, 0, 0, 0);
        }
    }

    // Boss-bar plumbing.

    @Override
    public void setCustomName(@Nullable Component name) {
        super.setCustomName(name);
        // bossEvent is final and set in the constructor, so it is null only if this runs before
        // that assignment.
        if (bossEvent != null) bossEvent.setName(getDisplayName());
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        // Players get the bar while they track the boss, so it shows only near it.
        bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        bossEvent.removePlayer(player);
    }

    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        // Progress is the health fraction; for example, 150 of 300 shows a half-full bar.
        bossEvent.setProgress(getHealth() / getMaxHealth());
    }

    /** Bosses never despawn. */
    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    protected int deathTicks() {
        return 40;
    }

    @Override
    protected int experienceReward() {
        return 100;
    }
}
