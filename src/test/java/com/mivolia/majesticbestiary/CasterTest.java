/*
 * Tests the monsters that cast ArcaneBoltProjectile, and the bolt itself, with world, spawn, tick,
 * last and player helpers imported from CombatTest. Covered: when bolts leave within an attack
 * cycle, walking in when out of range, the undead's wither and daylight burning, the mages' blink
 * from living attackers with its cooldown, and the bolt's rules of first living hit only, copied
 * effect, fire and fixed lifetime.
 */
package com.mivolia.majesticbestiary;

import static com.mivolia.majesticbestiary.CombatTest.*;
import static com.mivolia.majesticbestiary.registry.BestiaryEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mivolia.majesticbestiary.entity.BestiaryMonster;
import com.mivolia.majesticbestiary.entity.projectile.ArcaneBoltProjectile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.host.ExampleHost.World;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animation.AnimatableManager.Triggered;

class CasterTest {
    static long bolts(World w) {
        // Counts bolts still in the world, not every bolt fired.
        return w.level.getEntities().stream().filter(e -> e instanceof ArcaneBoltProjectile).count();
    }

    @Test
    void castersReleaseOneBoltAtImpactEachCast() throws Exception {
        world();
        for (EntityType<? extends BestiaryMonster> type : List.of(UNDEAD.get(), ARCANE_MAGE.get(), RUNE_APPRENTICE.get())) {
            var w = world();
            // Night, so the undead does not start burning during the run.
            w.level.day = false;
            var m = spawn(w, type, 6.5, 64, 0.5);
            var seen = new HashSet<Entity>();
            var released = new ArrayList<Integer>();
            for (int t = 1; t <= 40; t++) {
                w.tick();
                // The attack must start on tick 1, which fixes the base for the release ticks.
                if (t == 1) assertEquals(new Triggered("main", "attack"), last(m), type.toString());
                for (var e : w.level.getEntities()) {
                    // seen.add is false for a bolt already recorded, so each bolt logs only the
                    // tick it first appears.
                    if (e instanceof ArcaneBoltProjectile && seen.add(e)) released.add(t);
                }
            }
            // Exactly two bolts in 40 ticks, the second a full attack after the first; impactTicks
            // 7 with attack length 20 would give 8 and 28.
            assertEquals(List.of(1 + m.impactTicks(), 1 + m.attackLengthTicks() + m.impactTicks()), released, type.toString());
        }
    }

    @Test
    void casterOutOfRangeWalksInsteadOfCasting() throws Exception {
        var w = world();
        // At 20 blocks the mage targets the player within 10 ticks, yet starts no attack, fires
        // nothing and walks in below x 19.
        var m = spawn(w, ARCANE_MAGE.get(), 20.5, 64, 0.5);
        tick(w, 10);
        assertSame(w.player, m.getTarget());
        assertNull(last(m));
        assertEquals(0, bolts(w));
        assertTrue(m.getX() < 19, "x " + m.getX());
    }

    @Test
    void undeadBoltWithersFor60TicksAndUndeadBurnsByDay() throws Exception {
        var w = world();
        var p = w.player;
        w.level.day = false;
        var u = spawn(w, UNDEAD.get(), 6.5, 64, 0.5);
        // Stops on the tick the wither lands, so the 60-tick count starts there.
        for (int t = 0; t < 40 && !p.hasEffect(MobEffects.WITHER); t++) w.tick();
        assertTrue(p.hasEffect(MobEffects.WITHER));
        assertEquals(0, u.getRemainingFireTicks());
        // Creative players are skipped by vanilla targeting, so no later bolt refreshes the
        // wither.
        p.setCreative(true);
        tick(w, 59);
        // Still withered after 59 ticks, gone on the 60th.
        assertTrue(p.hasEffect(MobEffects.WITHER));
        w.tick();
        assertFalse(p.hasEffect(MobEffects.WITHER));
        w.level.day = true;
        w.tick();
        assertTrue(u.getRemainingFireTicks() > 0);
    }

    /**
     * Never reset, so amounts keep rising across calls within one test and each hit exceeds the
     * last, letting it land during the invulnerability window.
     */
    float amount;

    /** Hurts with rising amounts (each applies past the hit guard) until the mob moves. */
    boolean blinks(LivingEntity m, DamageSource source, int tries) {
        double x = m.getX(), z = m.getZ();
        for (int i = 0; i < tries; i++) {
            assertTrue(m.hurt(source, amount += 0.01F));
            // Only horizontal distance counts; any move must be a blink of 4 to 8 blocks.
            double d = Math.hypot(m.getX() - x, m.getZ() - z);
            if (d > 0) {
                assertTrue(d >= 4 && d <= 8, "blink " + d);
                return true;
            }
        }
        return false;
    }

    @Test
    void magesBlinkFromLivingAttackersWith100TickCooldown() throws Exception {
        world();
        for (EntityType<? extends BestiaryMonster> type : List.of(ARCANE_MAGE.get(), RUNE_APPRENTICE.get())) {
            var w = world();
            w.player.setCreative(true);
            var m = spawn(w, type, 6.5, 64, 0.5);
            w.tick();
            // Fire and fall damage have no living attacker and must not cause a blink.
            assertFalse(blinks(m, m.damageSources().onFire(), 40));
            assertFalse(blinks(m, m.damageSources().fall(), 40));
            var hit = m.damageSources().mobAttack(w.player);
            assertTrue(blinks(m, hit, 60), type.toString());
            // Hurts advance no ticks: right after a blink the cooldown blocks another, still
            // blocks 99 ticks later, and the 100th tick frees it.
            assertFalse(blinks(m, hit, 30));
            tick(w, 99);
            assertFalse(blinks(m, hit, 30));
            w.tick();
            assertTrue(blinks(m, hit, 60));
        }
    }

    @Test
    void arcaneBoltHitsFirstLivingThingOnceWithCopiedEffectAndFire() throws Exception {
        var w = world();
        var p = w.player;
        // The owner is never added to the world; it only acts as the bolt's source.
        var owner = new ServerPlayer(w.level);
        owner.moveTo(6.5, 64, 0.5);
        var behind = player(w, -1.5);
        var wither = new MobEffectInstance(MobEffects.WITHER, 60, 0);
        // Fired from x 6.5 toward the player at 0.5, with behind further along its path: 5 damage
        // and 3 seconds of fire.
        var bolt = new ArcaneBoltProjectile(w.level, owner, new Vec3(-1, -0.1, 0), 5, ParticleTypes.ENCHANT, wither, 3);
        w.level.addFreshEntity(bolt);
        assertFalse(bolt.hurt(p.damageSources().mobAttack(p), 10));
        w.tick();
        assertTrue(bolt.isAlive());
        assertTrue(bolt.getX() < 6.5);
        for (int t = 0; t < 10 && !bolt.isRemoved(); t++) w.tick();
        assertTrue(bolt.isRemoved());
        // 20 − 5 = 15; behind is untouched, so the bolt stops at its first hit.
        assertEquals(15, p.getHealth(), 1e-4);
        assertTrue(p.hasEffect(MobEffects.WITHER));
        assertTrue(p.getRemainingFireTicks() > 0);
        assertEquals(20, behind.getHealth());
        assertFalse(behind.hasEffect(MobEffects.WITHER));
        tick(w, 5);
        // The passed instance still reads 60 after five ticks, so the player received a copy.
        assertEquals(60, wither.getDuration());
        // Aimed straight up with no effect, it meets nothing and is removed after exactly 60
        // ticks.
        var stray = new ArcaneBoltProjectile(w.level, owner, new Vec3(0, 1, 0), 5, ParticleTypes.ENCHANT, null);
        w.level.addFreshEntity(stray);
        tick(w, 59);
        assertFalse(stray.isRemoved());
        w.tick();
        assertTrue(stray.isRemoved());
    }
}
