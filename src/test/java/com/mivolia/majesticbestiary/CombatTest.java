/*
 * Tests combat behaviour of mobs spawned in an ExampleHost world whose player starts at 20 health.
 * Helpers spawn mobs through the spawn-egg path and place them at exact coordinates, tick the
 * world, and read the last triggered GeckoLib animation so tests can see attack, hurt and death
 * triggers. The tests cover the delayed impact of a melee swing and its cancellation by distance
 * or death, satyr slowness, slam splash damage, extended reach, dire wolf alpha and pack rules,
 * and the gargoyle's hovering and timed dives. Each test builds its own world, so entities and
 * blocks never carry over between tests.
 */
package com.mivolia.majesticbestiary;

import static com.mivolia.majesticbestiary.registry.BestiaryEntities.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE;
import static org.junit.jupiter.api.Assertions.*;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;
import com.mivolia.majesticbestiary.entity.wolf.DireWolf;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.host.ExampleHost;
import net.neoforged.fml.host.ExampleHost.World;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.AnimatableManager.Triggered;

class CombatTest {
    /**
     * Loads the mod and returns a new world on each call, giving every test fresh entities and
     * blocks.
     */
    static World world() throws Exception {
        ExampleHost.load(Dist.CLIENT);
        return ExampleHost.newWorld();
    }

    @SuppressWarnings("unchecked")
    static <T extends Entity> T spawn(World w, EntityType<T> type, double x, double y, double z) {
        var e = (T) ExampleHost.useSpawnEgg(w.level, type, BlockPos.containing(x, y, z));
        e.moveTo(x, y, z);
        return e;
    }

    static void tick(World w, int n) {
        for (int i = 0; i < n; i++) w.tick();
    }

    /**
     * GeckoLib keeps the most recent trigger as a controller-name/animation-name pair, which tests
     * compare with ("main", "attack"), ("main", "hurt") or ("main", "death").
     */
    static Triggered last(GeoEntity e) {
        return e.getAnimatableInstanceCache().getManager().getLastTriggered();
    }

    /**
     * Creates an extra player at (x, 64, 0.5) and adds it to the level, for use as a bystander or
     * a second target.
     */
    static ServerPlayer player(World w, double x) {
        var p = new ServerPlayer(w.level);
        p.moveTo(x, 64, 0.5);
        w.level.addFreshEntity(p);
        return p;
    }

    /**
     * Calls the protected base experience reward by reflection on a fresh, unspawned instance, so
     * nothing has to be killed to read it.
     */
    static int xp(EntityType<?> type, World w) throws Exception {
        var m = LivingEntity.class.getDeclaredMethod("getBaseExperienceReward");
        m.setAccessible(true);
        return (int) m.invoke(type.create(w.level));
    }

    @Test
    void swingLandsOnceAtImpactTick() throws Exception {
        var w = world();
        var p = w.player;
        var g = spawn(w, GOBLIN.get(), 1.5, 64, 0.5);
        // Starting a swing succeeds once; a second call while that swing is pending returns false,
        // so swings never stack.
        assertTrue(g.doHurtTarget(p));
        assertEquals(new Triggered("main", "attack"), last(g));
        assertFalse(g.doHurtTarget(p));
        // Damage lands on tick impactTicks, not when the swing starts. For example, with
        // impactTicks 10 the player stays at 20 through tick 9, then holds at 20 minus attack
        // damage from tick 10 through 20, which also shows that no second hit follows.
        float hit = 20 - (float) g.getAttributeValue(ATTACK_DAMAGE);
        for (int t = 1; t <= 20; t++) {
            w.tick();
            assertEquals(t < g.impactTicks() ? 20 : hit, p.getHealth(), 1e-4, "tick " + t);
        }
        // Base experience per mob type: 5 for a goblin, up to 150 for the aboragino.
        assertEquals(5, xp(GOBLIN.get(), w));
        assertEquals(12, xp(MASONRY_SENTINEL.get(), w));
        assertEquals(15, xp(STONE_BEARER.get(), w));
        assertEquals(100, xp(DEMON_KING.get(), w));
        assertEquals(150, xp(ABORAGINO.get(), w));
    }

    @Test
    void swingMissesDeadOrDistantTarget() throws Exception {
        var w = world();
        var p = w.player;
        var s = spawn(w, SATYR.get(), 1.5, 64, 0.5);
        assertTrue(s.doHurtTarget(p));
        // Moving the target 7 blocks away before impact makes the blow miss entirely: no damage
        // and no slowness.
        p.moveTo(8.5, 64, 0.5);
        tick(w, s.impactTicks());
        assertEquals(20, p.getHealth());
        assertFalse(p.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        var q = player(w, s.getX());
        assertTrue(s.doHurtTarget(q));
        // The second target is killed with 100 fall damage before the impact, so the pending swing
        // applies nothing, as the missing slowness shows.
        q.hurt(q.damageSources().fall(), 100);
        tick(w, s.impactTicks());
        assertFalse(q.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
    }

    @Test
    void deathCancelsSwingAndRemovesBody() throws Exception {
        var w = world();
        var p = w.player;
        var g = spawn(w, GOBLIN.get(), 1.5, 64, 0.5);
        var king = spawn(w, DEMON_KING.get(), 20.5, 64, 20.5);
        assertTrue(g.hurt(g.damageSources().mobAttack(p), 1));
        assertEquals(new Triggered("main", "hurt"), last(g));
        g.doHurtTarget(p);
        // The smaller follow-up hit is refused, and the hurt trigger does not replace the attack
        // trigger already in progress.
        assertFalse(g.hurt(g.damageSources().mobAttack(p), 0.5F));
        assertEquals(new Triggered("main", "attack"), last(g));
        // Both take lethal fall damage. The goblin's pending swing must never land, so the player
        // stays at 20. The goblin's body is removed from tick 30 and the demon king's only from
        // tick 40.
        g.hurt(g.damageSources().fall(), 1000);
        king.hurt(king.damageSources().fall(), 100000);
        for (int t = 1; t <= 40; t++) {
            w.tick();
            assertEquals(20, p.getHealth(), "tick " + t);
            assertEquals(t >= 30, g.isRemoved(), "tick " + t);
            assertEquals(t >= 40, king.isRemoved(), "tick " + t);
        }
        assertEquals(new Triggered("main", "death"), last(g));
    }

    @Test
    void satyrSlowsTargetFor40Ticks() throws Exception {
        var w = world();
        var p = w.player;
        var s = spawn(w, SATYR.get(), 1.5, 64, 0.5);
        s.doHurtTarget(p);
        // Slowness is on once the impact lands. Creative mode keeps the satyr from swinging again,
        // so only the first effect is timed: still on after 39 more ticks, gone on the 40th.
        tick(w, s.impactTicks());
        assertTrue(p.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        p.setCreative(true);
        tick(w, 39);
        assertTrue(p.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        w.tick();
        assertFalse(p.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
    }

    @Test
    void slamsSplashBystandersNotTarget() throws Exception {
        splash(MASONRY_SENTINEL.get(), 0.4F);
        splash(STONE_BEARER.get(), 0.5F);
    }

    /**
     * Places the mob so its near edge sits at x 0.8, whatever its width, and puts bystanders at x
     * -1.5 and -3.5. After impact the target takes full attack damage, the near bystander takes
     * damage times fraction, and the far one takes none. If the damage were 10 with fraction 0.4,
     * the near player would end at 16.
     */
    void splash(EntityType<? extends BestiaryMonster> type, float fraction) throws Exception {
        var w = world();
        var p = w.player;
        var m = spawn(w, type, 0.8 + type.getWidth() / 2, 64, 0.5);
        var near = player(w, -1.5);
        var far = player(w, -3.5);
        assertTrue(m.doHurtTarget(p));
        tick(w, m.impactTicks());
        float damage = (float) m.getAttributeValue(ATTACK_DAMAGE);
        assertEquals(20 - damage, p.getHealth(), 1e-4);
        assertEquals(20 - damage * fraction, near.getHealth(), 1e-4);
        assertEquals(20, far.getHealth());
    }

    @Test
    void scaffoldForemanReachesFurtherThanAPlainMeleeMob() throws Exception {
        var w = world();
        var p = w.player;
        var f = spawn(w, SCAFFOLD_FOREMAN.get(), 10.5, 64, 10.5);
        var g = spawn(w, GOBLIN.get(), 10.5, 64, 20.5);
        // The default reach (about 0.83) plus 0.8: a target box 1.2 past the edge is in its reach, not the goblin's; 1.7 is in neither.
        p.moveTo(10.5 + f.getBbWidth() / 2 + 1.2 + 0.3, 64, 10.5);
        assertTrue(f.isWithinMeleeAttackRange(p));
        p.moveTo(10.5 + f.getBbWidth() / 2 + 1.7 + 0.3, 64, 10.5);
        assertFalse(f.isWithinMeleeAttackRange(p));
        // The goblin, at the same offset from its own edge, cannot reach the player, so the extra
        // reach belongs to the foreman alone.
        p.moveTo(10.5 + g.getBbWidth() / 2 + 1.2 + 0.3, 64, 20.5);
        assertFalse(g.isWithinMeleeAttackRange(p));
    }

    static DireWolf wolf(World w, double x, double z) {
        // Every wolf here comes from the spawn egg and is placed at y 64.
        return spawn(w, WOLF.get(), x, 64, z);
    }

    @Test
    void wolfAlphasAndCalmWolvesDropPlayers() throws Exception {
        var w = world();
        w.player.setCreative(true);
        // a and b are 2 blocks apart and form one pack with exactly one alpha after a tick; c,
        // over 20 blocks away, is an alpha on its own.
        var a = wolf(w, -10.5, 0.5);
        var b = wolf(w, -8.5, 0.5);
        var c = wolf(w, 12.5, 0.5);
        w.tick();
        assertEquals(1, List.of(a, b).stream().filter(DireWolf::isAlpha).count());
        assertTrue(c.isAlpha());
        // The non-alpha wolf, given the creative player as a target, clears that target by the
        // next tick.
        var calm = a.isAlpha() ? b : a;
        calm.setTarget(w.player);
        w.tick();
        assertNull(calm.getTarget());
        var copy = WOLF.get().create(w.level);
        // Saving the alpha and loading it into a new instance keeps the alpha flag, so it is
        // stored in saved data.
        copy.load((a.isAlpha() ? a : b).saveWithoutId(new CompoundTag()));
        assertTrue(copy.isAlpha());
    }

    @Test
    void hurtWolfRalliesPackWithin16For600Ticks() throws Exception {
        var w = world();
        var p = w.player;
        var a = wolf(w, 5.5, 0.5);
        var b = wolf(w, 10.5, 0.5);
        // 16.97 blocks off: inside the inflated box, outside the radius
        var c = wolf(w, 17.5, 12.5);
        // Hitting a makes it, and b 5 blocks away, target the attacker, while c stays idle.
        assertTrue(a.hurt(a.damageSources().mobAttack(p), 1));
        assertSame(p, a.getTarget());
        assertSame(p, b.getTarget());
        assertNull(c.getTarget());
        for (int t = 1; t <= 600; t++) {
            // Health is reset each tick so the player stays a living, valid target. b holds the
            // target for ticks 1 to 599, drops it on tick 600, and never becomes alpha in the
            // meantime.
            p.setHealth(20);
            w.tick();
            assertFalse(b.isAlpha());
            assertSame(t < 600 ? p : null, b.getTarget(), "tick " + t);
        }
    }

    @Test
    void gargoyleHoversAndTakesNoFallDamage() throws Exception {
        var w = world();
        w.player.setCreative(true);
        var g = spawn(w, VEIL_GARGOYLE.get(), 10.5, 70, 10.5);
        // water everywhere a wander could pick except its own block, so nothing but gravity moves it
        for (int i = 0; i < 21 * 7 * 21; i++) {
            // The index decodes as x = i / 147 (0 to 20), y = 68 + i / 21 % 7 (68 to 74) and z = i
            // % 21 (0 to 20). The skipped index is (10, 70, 10), the gargoyle's own block.
            if (i != 10 * 7 * 21 + 2 * 21 + 10) {
                w.level.setBlockAndUpdate(new BlockPos(i / 147, 68 + i / 21 % 7, i % 21), Blocks.WATER.defaultBlockState());
            }
        }
        tick(w, 40);
        // After 40 ticks it is still exactly at y 70, so gravity never moves it down.
        assertEquals(70, g.getY(), 1e-9);
        // Calls the protected fall check directly: first a 20-block drop in air, then a landing on
        // stone. An ordinary goblin takes damage from this, while the gargoyle must stay at full
        // health.
        var fall = Entity.class.getDeclaredMethod("checkFallDamage", double.class, boolean.class, BlockState.class, BlockPos.class);
        fall.setAccessible(true);
        var plain = GOBLIN.get().create(w.level);
        for (var e : List.of(g, plain)) {
            fall.invoke(e, -20.0, false, Blocks.AIR.defaultBlockState(), g.blockPosition());
            fall.invoke(e, 0.0, true, Blocks.STONE.defaultBlockState(), g.blockPosition());
        }
        assertEquals(g.getMaxHealth(), g.getHealth());
        assertTrue(plain.getHealth() < plain.getMaxHealth());
    }

    /**
     * Ticks the world once and returns how far the entity moved, which tells a dive tick from
     * ordinary movement.
     */
    static double step(World w, Entity e) {
        var from = e.position();
        w.tick();
        return e.position().distanceTo(from);
    }

    @Test
    void gargoyleDivesOnlyAt4To20BlocksThenWaits100Ticks() throws Exception {
        for (double d : new double[] {3, 25}) {
            var w = world();
            // Spawned 3 or 25 blocks out, outside the 4 to 20 range, the gargoyle moves less than
            // 0.51 in its first tick: no dive.
            assertTrue(step(w, spawn(w, VEIL_GARGOYLE.get(), 0.5 + d, 64, 0.5)) < 0.51, "dive at " + d);
        }
        var w = world();
        var p = w.player;
        // The player is 10 blocks from the gargoyle and is moved back 10 blocks behind it every
        // tick, so the distance stays in range. Steps longer than 0.65 mark dive ticks: ticks 1 to
        // 30, then tick 131, i.e. a 30-tick dive, a 100-tick wait, then the next dive.
        var g = spawn(w, VEIL_GARGOYLE.get(), 28.5, 65, 0.5);
        p.moveTo(18.5, 64, 0.5);
        var fast = new ArrayList<Integer>();
        for (int t = 1; t <= 131; t++) {
            if (step(w, g) > 0.65) fast.add(t);
            p.moveTo(g.getX() - 10, 64, g.getZ());
            // Zeroing the player's motion keeps knockback or drift from changing the 10-block gap.
            p.setDeltaMovement(0, 0, 0);
        }
        var expected = new ArrayList<>(IntStream.rangeClosed(1, 30).boxed().toList());
        expected.add(131);
        assertEquals(expected, fast);
    }
}
