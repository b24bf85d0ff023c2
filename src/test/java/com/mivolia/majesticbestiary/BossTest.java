/*
 * Drives the boss mobs in a test world and checks them only through what they do: boss bar, player
 * health, fire, knockback, spawned entities, and the particles and sounds the world records.
 * world, boss, add and tick build the scene. picks and cast pin bosses at a fixed distance from
 * the player every tick, so the distance-based choice of special cannot drift, and read which
 * special began from the last triggered animation. Tests that use cast carry on in the world where
 * cast returned and count ticks from the trigger tick.
 */
package com.mivolia.majesticbestiary;

import static com.mivolia.majesticbestiary.registry.BestiaryEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mivolia.majesticbestiary.entity.boss.BestiaryBoss;
import com.mivolia.majesticbestiary.entity.demon_knight.DemonKnight;
import com.mivolia.majesticbestiary.entity.rune_apprentice.RuneApprentice;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.host.ExampleHost;
import org.junit.jupiter.api.*;
import static net.minecraft.core.particles.ParticleTypes.*;
import static net.minecraft.sounds.SoundEvents.*;

class BossTest {
    /**
     * Both are replaced on each world() call, and every helper acts on the latest world and its
     * player.
     */
    ExampleHost.World w;
    ServerPlayer p;

    @BeforeAll
    static void load() throws Exception {
        // Runs once before any test, since every world depends on the loaded host.
        ExampleHost.load(Dist.CLIENT);
    }

    void world() {
        w = ExampleHost.newWorld();
        p = w.player;
    }

    BestiaryBoss boss(EntityType<?> t, double d) {
        // The cast throws ClassCastException if t is not a boss type.
        var b = (BestiaryBoss) ExampleHost.useSpawnEgg(w.level, t, new BlockPos(0, 64, 0));
        // d shifts x from the block centre 0.5, so d = 2.5 puts the boss at x 3.0.
        b.moveTo(0.5 + d, 64, 0.5);
        return b;
    }

    ServerPlayer add(double x, double z) {
        var q = new ServerPlayer(w.level);
        q.moveTo(x, 64, z);
        w.level.addFreshEntity(q);
        return q;
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) w.tick();
    }

    static Object last(BestiaryBoss b) {
        // Returns the trigger object itself, so a later summon can be told apart from the earlier
        // one by identity.
        return b.getAnimatableInstanceCache().getManager().getLastTriggered();
    }

    static String trig(BestiaryBoss b) {
        var t = b.getAnimatableInstanceCache().getManager().getLastTriggered();
        // Drops ordinary attack and hurt animations, so a non-empty result names a special; an
        // empty result also covers nothing triggered yet.
        return t == null || List.of("attack", "hurt").contains(t.triggerName()) ? "" : t.triggerName();
    }

    long count(Class<?> c) {
        return w.level.getEntities().stream().filter(c::isInstance).count();
    }

    long count(ParticleOptions o) {
        return w.level.particles.stream().filter(c -> c.options() == o).count();
    }

    // n bosses pinned at distance d; the specials they pick right after the 80-tick cooldown
    Set<String> picks(EntityType<?> t, double d, int n, float hp) {
        world();
        var bs = new ArrayList<BestiaryBoss>();
        for (int i = 0; i < n; i++) bs.add(boss(t, d));
        bs.forEach(b -> b.setHealth(hp));
        // 81 ticks cover the 80-tick cooldown plus the tick the pick is made on. Moving every boss
        // back before each tick cancels any chase, and the set merges duplicates, so five bosses
        // all picking orbit_burst give one element.
        for (int i = 0; i < 81; i++) {
            bs.forEach(b -> b.moveTo(0.5 + d, 64, 0.5));
            w.tick();
        }
        return new HashSet<>(bs.stream().map(BossTest::trig).toList());
    }

    // fresh worlds until the boss, pinned at distance d, starts the special; returns on the trigger tick
    BestiaryBoss cast(EntityType<?> t, double d, String name, float hp) {
        // Up to 40 worlds of at most 300 ticks each; a world whose boss starts a different special
        // is dropped. Player health is reset every tick so that no hit ends the run before the
        // wanted special begins.
        for (int a = 0; a < 40; a++) {
            world();
            var b = boss(t, d);
            b.setHealth(hp);
            for (int i = 0; i < 300 && trig(b).isEmpty(); i++) {
                b.moveTo(0.5 + d, 64, 0.5);
                p.setHealth(20);
                w.tick();
            }
            if (trig(b).equals(name)) return b;
        }
        // fail always throws; its generic return type only lets this line compile as a return.
        return fail(name);
    }

    @Test
    void barFollowsHealthAndViewersAndBossNeverDespawns() throws Exception {
        world();
        var b = boss(CELESTIAL_GUARDIAN.get(), 10);
        // bossEvent is private, so reflection reads it.
        var f = BestiaryBoss.class.getDeclaredField("bossEvent");
        f.setAccessible(true);
        var bar = (ServerBossEvent) f.get(b);
        assertTrue(bar.getPlayers().contains(p));
        b.hurt(b.damageSources().mobAttack(p), 75);
        w.tick();
        // 0.75 after 75 damage fits a maximum of 300: (300 − 75) / 300.
        assertEquals(0.75f, bar.getProgress(), 1e-5);
        // At 1000 blocks the player drops off the bar's viewers, but the boss must stay.
        p.moveTo(1000, 64, 0.5);
        w.tick();
        assertFalse(bar.getPlayers().contains(p));
        assertFalse(b.isRemoved());
        p.moveTo(0.5, 64, 0.5);
        w.tick();
        assertTrue(bar.getPlayers().contains(p));
        b.discard();
        w.tick();
        assertTrue(bar.getPlayers().isEmpty());
        // The argument is a squared distance, so 1e4 means 100 blocks.
        assertFalse(b.removeWhenFarAway(1e4));
        assertTrue(b.isPersistenceRequired());
    }

    @Test
    void specialsFitTheDistance() {
        // At 2.5 blocks all 5 bosses must pick orbit_burst. At 20 blocks, each of 10 must have
        // picked either rain or beam and nothing else.
        assertEquals(Set.of("orbit_burst"), picks(CELESTIAL_GUARDIAN.get(), 2.5, 5, 300));
        var far = picks(CELESTIAL_GUARDIAN.get(), 20, 10, 300);
        assertTrue(Set.of("cast_rain", "cast_beam").containsAll(far), far::toString);
    }

    @Test
    void burstStandsStillThenLandsOnLastWindupTick() {
        var b = cast(CELESTIAL_GUARDIAN.get(), 2.5, "orbit_burst", 300);
        var at = b.position();
        // With the boss at (3.0, 0.5), in stands 7.4 blocks away and out 8.5, bracketing the burst
        // radius.
        var in = add(3, 7.9);
        var out = add(3, -8);
        for (int i = 1; i <= 12; i++) {
            // The player walks off 0.2 blocks per tick, reaching z 2.9 on tick 12; the 10 damage
            // must land then and not before.
            p.moveTo(0.5, 64, 0.5 + 0.2 * i);
            w.tick();
            if (i < 12) assertEquals(20, p.getHealth(), "tick " + i);
        }
        assertEquals(10, p.getHealth());
        assertEquals(10, in.getHealth());
        assertEquals(20, out.getHealth());
        // Horizontal direction from the boss's start to the player; knockback speed along it must
        // exceed 1 block per tick.
        var away = p.position().subtract(at).multiply(1, 0, 1).normalize();
        assertTrue(p.getDeltaMovement().multiply(1, 0, 1).dot(away) > 1);
        // The navigation is stopped every wind-up tick, so it does not chase the target walking off.
        assertTrue(b.getNavigation().isDone() && at.distanceTo(b.position()) < 1, "followed the target");
    }

    @Test
    void swordRainRipplesOverTheLockedSpot() {
        cast(CELESTIAL_GUARDIAN.get(), 20, "cast_rain", 300);
        // Moving the player 16 blocks away after the trigger shows that the strikes stay on the
        // spot locked at cast time.
        p.moveTo(0.5, 64, -15.5);
        var ticks = new ArrayList<Integer>();
        for (int i = 1; i <= 40; i++) {
            int n = w.level.particles.size();
            w.tick();
            for (var c : w.level.particles.subList(n, w.level.particles.size())) {
                // A CRIT burst of exactly 14 marks one sword strike, each within 6 blocks of the
                // locked spot.
                if (c.options() == CRIT && c.count() == 14) {
                    ticks.add(i);
                    assertTrue(Math.hypot(c.x() - 0.5, c.z() - 0.5) <= 6.001);
                }
            }
        }
        // Nine strikes: ticks 21 and 22, then every second tick up to 36.
        assertEquals(List.of(21, 22, 24, 26, 28, 30, 32, 34, 36), ticks);
        assertEquals(20, p.getHealth());
    }

    @Test
    void beamHitsAroundTheLockedSpot() {
        cast(CELESTIAL_GUARDIAN.get(), 20, "cast_beam", 300);
        p.moveTo(0.5, 64, -12.5);
        // in is 3.5 blocks from the locked spot and loses 14; out, at 4.5 blocks, is untouched.
        var in = add(0.5, 4);
        var out = add(0.5, -4);
        tick(18);
        assertEquals(6, in.getHealth());
        assertEquals(20, out.getHealth());
        assertEquals(20, p.getHealth());
    }

    @Test
    void slashSplashesHalfOntoABystander() {
        world();
        boss(CELESTIAL_GUARDIAN.get(), 2);
        w.tick();
        var q = add(0.5, -1.5);
        // Waits for the first slash: the player loses 12, and the bystander 1.5 blocks away loses
        // 6, half of it.
        for (int i = 0; i < 40 && p.getHealth() == 20; i++) w.tick();
        assertEquals(8, p.getHealth());
        assertEquals(14, q.getHealth());
    }

    @Test
    void kingMeleeSendsAFireLine() {
        world();
        var b = boss(DEMON_KING.get(), 2);
        w.tick();
        // The boss stands at (2.5, 0.5). mid is 5 blocks past it, in line with the player; near is
        // 1.4 blocks off that line; far is 10 blocks out, beyond the fire line's reach.
        var mid = add(-2.5, 0.5);
        var near = add(1.5, 1.9);
        var far = add(-7.5, 0.5);
        for (int i = 0; i < 40 && p.getHealth() == 20; i++) {
            b.moveTo(2.5, 64, 0.5);
            w.tick();
        }
        // The blow takes 16 from the player; mid, on the line, takes 6 and burns.
        assertEquals(4, p.getHealth());
        assertEquals(14, mid.getHealth());
        assertTrue(mid.getRemainingFireTicks() > 0);
        assertEquals(20, near.getHealth());
        assertEquals(0, near.getRemainingFireTicks());
        assertEquals(20, far.getHealth());
    }

    @Test
    void kingSwordsFollowTheLockedLineAndMeteorsTheLockedSpot() {
        cast(DEMON_KING.get(), 10, "hell_swords", 400);
        p.moveTo(0.5, 64, 6.5);
        // on lies on the line from the boss at x 10.5 to the locked spot; off is 3 blocks to the
        // side and takes no damage.
        var on = add(4.5, 0.5);
        var off = add(4.5, 3.5);
        tick(34);
        assertEquals(11, on.getHealth());
        assertTrue(on.getRemainingFireTicks() > 0);
        assertEquals(20, off.getHealth());
        assertEquals(20, p.getHealth());
        // A second cast starts a fresh world. EXPLOSION particles mark meteor impacts: seven in 41
        // ticks, each within 7 blocks of the locked spot.
        cast(DEMON_KING.get(), 10, "cast_meteors", 400);
        p.moveTo(0.5, 64, -15.5);
        int n = w.level.particles.size();
        tick(41);
        var hits = w.level.particles.subList(n, w.level.particles.size()).stream().filter(c -> c.options() == EXPLOSION).toList();
        assertEquals(7, hits.size());
        hits.forEach(c -> assertTrue(Math.hypot(c.x() - 0.5, c.z() - 0.5) <= 7.001));
        assertEquals(20, p.getHealth());
    }

    @Test
    void kingSummonsKnightsUpToFour() {
        var b = cast(DEMON_KING.get(), 1.5, "summon", 400);
        // Three distant knights count toward the cap of four, but not toward added, since old
        // already lists them.
        for (int i = 0; i < 3; i++) ExampleHost.useSpawnEgg(w.level, DEMON_KNIGHT.get(), new BlockPos(-20, 64, -20 + i));
        var old = List.copyOf(w.level.getEntities());
        var first = last(b);
        for (int i = 0; i < 18; i++) {
            p.setHealth(20);
            w.tick();
        }
        var added = w.level.getEntities().stream().filter(e -> e instanceof DemonKnight && !old.contains(e)).map(e -> (DemonKnight) e).toList();
        // The first summon adds exactly one knight, 4 ± 0.3 blocks from the boss and already
        // targeting the player: 3 + 1 = 4.
        assertEquals(1, added.size());
        assertEquals(4, added.get(0).distanceTo(b), 0.3);
        assertSame(p, added.get(0).getTarget());
        // Waits for a new summon trigger, a different object from first; with four knights present
        // it adds none.
        for (int i = 0; i < 200 && (last(b) == first || !trig(b).equals("summon")); i++) {
            p.setHealth(20);
            w.tick();
        }
        assertNotSame(first, last(b));
        for (int i = 0; i < 18; i++) {
            p.setHealth(20);
            w.tick();
        }
        assertEquals(4, count(DemonKnight.class));
    }

    @Test
    void aboraginoPhaseGatesItsSpecials() {
        // Phase 2 starts below 0.66 of max health (297 of 450): then not every pick is the slam.
        for (float hp : new float[] {450, 298}) assertEquals(Set.of("slam"), picks(ABORAGINO.get(), 3, 16, hp));
        assertNotEquals(Set.of("slam"), picks(ABORAGINO.get(), 3, 16, 296));
    }

    @Test
    void slamRadiusGrowsByPhase() {
        // 450, 225 and 100 health give phases 1, 2 and 3 against the 0.66 and 0.33 thresholds.
        float[] hp = {450, 225, 100};
        for (int ph = 0; ph < 3; ph++) {
            cast(ABORAGINO.get(), 3, "slam", hp[ph]);
            // With the boss at x 3.5, six stands 6 blocks away and far 8.5. Phase 2 reaches six
            // and only phase 3 reaches far; each hit costs 12.
            var six = add(3.5, 6.5);
            var far = add(3.5, -8);
            tick(14);
            assertEquals(8, p.getHealth());
            assertEquals(ph > 0 ? 8 : 20, six.getHealth(), "phase " + (ph + 1));
            assertEquals(ph > 1 ? 8 : 20, far.getHealth(), "phase " + (ph + 1));
        }
    }

    @Test
    void scaffoldCountByPhase() {
        for (int ph = 2; ph <= 3; ph++) {
            cast(ABORAGINO.get(), 30, "scaffolds", ph == 2 ? 225 : 100);
            int n = w.level.sounds.size();
            tick(40);
            // One STONE_BREAK sound per scaffold: 3 in phase 2, 5 in phase 3.
            assertEquals(ph == 2 ? 3 : 5, w.level.sounds.subList(n, w.level.sounds.size()).stream().filter(s -> s.sound() == STONE_BREAK).count());
        }
    }

    @Test
    void plumbLineAndCompassGaps() {
        cast(ABORAGINO.get(), 20, "plumb", 450);
        // on lies on the line from the boss at x 20.5 to the player, off 2 blocks aside; the plumb
        // line costs 10.
        var on = add(10.5, 0.5);
        var off = add(10.5, 2.5);
        tick(12);
        assertEquals(10, on.getHealth());
        assertEquals(20, off.getHealth());
        cast(ABORAGINO.get(), 10, "compass", 225);
        // distance, angle, hit
        double[][] spots = {{8, 0, 1}, {8, 22.5, 0}, {8, 40, 1}, {5, 90, 0}, {13, 270, 0}};
        var qs = new ArrayList<ServerPlayer>();
        for (var s : spots) {
            double a = Math.toRadians(s[1]);
            qs.add(add(10.5 + s[0] * Math.cos(a), 0.5 + s[0] * Math.sin(a)));
        }
        tick(16);
        for (int i = 0; i < spots.length; i++) assertEquals(spots[i][2] > 0 ? 11 : 20, qs.get(i).getHealth(), Arrays.toString(spots[i]));
    }

    @Test
    void aboraginoSummonsApprenticesWhileFewerThanTwo() {
        cast(ABORAGINO.get(), 30, "summon", 225);
        tick(14);
        // With none present, one apprentice appears; with two already present, the next summon
        // adds none.
        assertEquals(1, count(RuneApprentice.class));
        cast(ABORAGINO.get(), 30, "summon", 225);
        for (int i = 0; i < 2; i++) ExampleHost.useSpawnEgg(w.level, RUNE_APPRENTICE.get(), new BlockPos(30, 64, i));
        tick(14);
        assertEquals(2, count(RuneApprentice.class));
    }

    @Test
    void aboraginoDeathEffectsAndPhaseThreeParticles() {
        world();
        var b = boss(ABORAGINO.get(), 5);
        // 1000 damage exceeds the 450 maximum, so the boss dies within this call, before any tick.
        b.hurt(b.damageSources().mobAttack(p), 1000);
        assertEquals(1, count(EXPLOSION_EMITTER));
        var sounds = w.level.sounds.stream().map(s -> s.sound()).toList();
        assertTrue(sounds.contains(GENERIC_EXPLODE.value()) && sounds.contains(ANVIL_LAND), sounds::toString);
        // Phase 3 starts at 0.33 of max health (148.5 of 450).
        for (float hp : new float[] {450, 149, 148}) {
            world();
            p.setCreative(true);
            boss(ABORAGINO.get(), 5).setHealth(hp);
            tick(20);
            // 149 is above 148.5 and shows no WITCH or DAMAGE_INDICATOR particles; 148 is below it
            // and shows two of each in 20 ticks.
            assertEquals(hp < 148.5 ? 2 : 0, count(WITCH), "health " + hp);
            assertEquals(hp < 148.5 ? 2 : 0, count(DAMAGE_INDICATOR), "health " + hp);
        }
    }
}
