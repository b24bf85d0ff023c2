/*
 * Runs the newer mobs, each in a fresh world with its player, and checks how they fight and move.
 * It covers melee timing from the swing trigger to the hit, casters firing bolts, the storm gull's
 * flight and fall immunity, the tide leviathan's underwater breathing, and spawn particles tied to
 * the config switch. world() replaces the shared world field, so egg and tick always act on the
 * latest world, and world() must run before either of them.
 */
package com.mivolia.majesticbestiary;

import static org.junit.jupiter.api.Assertions.*;

import com.mivolia.majesticbestiary.config.BestiaryConfig;
import com.mivolia.majesticbestiary.entity.BestiaryMonster;
import com.mivolia.majesticbestiary.entity.projectile.ArcaneBoltProjectile;
import com.mivolia.majesticbestiary.registry.BestiaryEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.host.ExampleHost;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animation.AnimatableManager;

class NewMobsTest {
    ExampleHost.World w;

    void world() throws Exception {
        ExampleHost.load(Dist.CLIENT);
        w = ExampleHost.newWorld();
    }

    BestiaryMonster egg(String id, int x, int y, int z) {
        // Spawns through the egg in the current world; the cast requires the mob to be a
        // BestiaryMonster so impactTicks and the animation manager can be read.
        var t = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("majestic_bestiary", id));
        return (BestiaryMonster) ExampleHost.useSpawnEgg(w.level, t, new BlockPos(x, y, z));
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) w.tick();
    }

    @Test
    void meleeMobsHitForTheirDamageImpactTicksAfterTheSwing() throws Exception {
        var late = new StringBuilder();
        for (var id : ("goblin gnome elf draconid tauren giant centaur goliath demon_knight celestial_swordsman sky_stalker demon_spawn"
                + " chained_condemned thunder_bison swamp_behemoth spectral_serpent elemental_spirit_beast living_chest storm_gull tide_leviathan").split(" ")) {
            world();
            var m = egg(id, 3, 64, 0);
            var mgr = m.getAnimatableInstanceCache().getManager();
            AnimatableManager.Triggered last = null;
            int t = 0, swing = -1;
            // Runs until the player first loses health, or for at most 200 ticks, recording the
            // tick of the latest new "attack" trigger. Identity comparison spots each new trigger
            // record.
            while (w.player.getHealth() == 20 && t < 200) {
                w.tick();
                t++;
                var now = mgr.getLastTriggered();
                if (now != last && (last = now).triggerName().equals("attack")) swing = t;
            }
            assertSame(w.player, m.getTarget(), id);
            // The first hit costs exactly the mob's attack damage.
            assertEquals(m.getAttributeValue(Attributes.ATTACK_DAMAGE), 20 - w.player.getHealth(), 1e-4, id);
            // The goal swings inside the tick and the countdown's first step runs in that same tick,
            // so the hit lands on the impactTicks-th tick counting the swing's own tick.
            if (t - swing != m.impactTicks() - 1) late.append(id + " " + (t - swing) + "/" + m.impactTicks() + ", ");
        }
        // Mismatches are collected and asserted together, so one run reports every mob whose
        // timing is off.
        assertEquals("", late.toString(), "ticks from swing to hit / impactTicks");
    }

    @Test
    void castersShootBoltsAndOnlyTheLavaImpSetsAlight() throws Exception {
        for (var id : "forest_priestess celestial_scholar eclipse_wraith demon_acolyte lava_imp".split(" ")) {
            world();
            var m = egg(id, 6, 64, 0);
            boolean bolt = false;
            // Stops on the first damage or after 100 ticks. A bolt seen on any tick counts,
            // because it is gone once it hits.
            for (int t = 0; t < 100 && w.player.getHealth() == 20; t++) {
                w.tick();
                bolt |= w.level.getEntities().stream().anyMatch(e -> e instanceof ArcaneBoltProjectile);
            }
            assertTrue(bolt, id);
            assertSame(w.player, m.getTarget(), id);
            assertTrue(w.player.getHealth() < 20, id);
            // Only the lava imp's attack sets the player on fire.
            assertEquals(id.equals("lava_imp"), w.player.getRemainingFireTicks() > 0, id);
        }
    }

    @Test
    void stormGullHoversWandersByAirAndTakesNoFallDamage() throws Exception {
        world();
        w.player.setCreative(true);
        var g = egg("storm_gull", 0, 74, 0);
        tick(10);
        // Spawned 10 blocks above the floor at y 64, it may sink less than about 2.1 blocks in 10
        // ticks.
        assertTrue(g.getY() > 71.9, "fell to " + g.getY());
        // Reads the private goal selector by reflection. A flying wander goal must be present, and
        // the exact plain stroll class absent.
        var f = Mob.class.getDeclaredField("goalSelector");
        f.setAccessible(true);
        var goals = ((GoalSelector) f.get(g)).getAvailableGoals();
        assertTrue(goals.stream().anyMatch(x -> x instanceof WaterAvoidingRandomFlyingGoal));
        assertTrue(goals.stream().noneMatch(x -> x.getClass() == WaterAvoidingRandomStrollGoal.class));
        // a target below the floor draws it down ten blocks onto the stone
        w.player.setCreative(false);
        w.player.moveTo(0.5, 58, 0.5);
        w.level.setBlockAndUpdate(new BlockPos(0, 57, 0), Blocks.STONE.defaultBlockState());
        tick(40);
        // It ends on the floor at y 64 still at 16 health after the ten-block descent.
        assertEquals(64, g.getY(), 1e-6);
        assertEquals(16, g.getHealth());
    }

    @Test
    void tideLeviathanBreathesUnderwaterWhereAGoblinDrowns() throws Exception {
        world();
        w.player.setCreative(true);
        // 24 water blocks fill x 4 to 11 (i % 8) and y 64 to 66 (i / 8) at z 4.
        for (int i = 0; i < 24; i++) w.level.setBlockAndUpdate(new BlockPos(4 + i % 8, 64 + i / 8, 4), Blocks.WATER.defaultBlockState());
        var l = egg("tide_leviathan", 5, 64, 4);
        var g = egg("goblin", 10, 64, 4);
        // Both mobs are pinned every tick so they stay submerged for all 340 ticks; the leviathan
        // keeps 70 health while the goblin loses some.
        for (int i = 0; i < 340; i++) {
            l.moveTo(5.5, 64, 4.5);
            g.moveTo(10.5, 64, 4.5);
            w.tick();
        }
        assertEquals(70, l.getHealth());
        assertTrue(g.getHealth() < 16);
    }

    @Test
    void naturalAnimalSpawnShowsParticlesOnlyWhenEnabled() throws Exception {
        var s = BestiaryConfig.SHOW_ANIMAL_SPAWN_PARTICLES;
        // The setting's old value is saved and restored in finally, whatever the assertions do.
        var was = s.get();
        try {
            for (var on : new boolean[] {true, false}) {
                s.set(on);
                world();
                // After a natural spawn and one tick there are 20 particles when the setting is on
                // and none when it is off. Each one lies within 1.05 blocks of the mob
                // horizontally and within its height.
                var m = ExampleHost.trySpawnNatural(BestiaryEntities.THUNDER_BISON.get(), w.level, new BlockPos(3, 64, 3));
                w.tick();
                assertEquals(on ? 20 : 0, w.clientLevel.particles.size());
                for (var c : w.clientLevel.particles) {
                    assertTrue(Math.abs(c.x() - m.getX()) <= 1.05 && Math.abs(c.z() - m.getZ()) <= 1.05);
                    assertTrue(c.y() >= m.getY() && c.y() <= m.getY() + m.getBbHeight());
                }
            }
            s.set(true);
            world();
            // An egg spawn is not a natural one, so it shows no particles even with the setting
            // on.
            egg("thunder_bison", 3, 64, 3);
            w.tick();
            assertEquals(0, w.clientLevel.particles.size());
        } finally {
            s.set(was);
        }
    }
}
