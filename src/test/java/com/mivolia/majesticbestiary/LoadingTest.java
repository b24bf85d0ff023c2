/*
 * Checks what loading the mod on the client registers and how the registered mobs behave when
 * spawned. It covers the config specs and their file paths, the mod version and registry holders,
 * and each entity type's size, tracking range, eye height, fire immunity and category. It also
 * covers spawn eggs, creative tab order, and the natural spawn rules, including the per-animal
 * config toggles. The mod is loaded once before all tests into a static field. The rl, type and
 * mobIds helpers are static and shared with ClientAndDataTest.
 */
package com.mivolia.majesticbestiary;

import static net.minecraft.core.registries.BuiltInRegistries.*;
import static com.mivolia.majesticbestiary.config.BestiaryConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mivolia.majesticbestiary.registry.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.host.ExampleHost;
import org.junit.jupiter.api.*;

class LoadingTest {
    /**
     * Comma-separated rows of "id width height trackingRange", optionally followed by a numeric
     * eye height and then a flag letter, F for fire immune or C for creature category. For
     * example, "lava_imp .6 1.3 10 1 F" is 0.6 wide, 1.3 tall, range 10, eye height 1, fire
     * immune.
     */
    static final String TYPES = "undead .6 1.95 10,goblin .6 1.3 10,wolf 1 1.2 10,satyr .9 3.3 10,gnome .6 1.4 10,elf .6 1.95 10,"
            + "arcane_mage .6 2.1 10,draconid 1.2 3.6 12 F,tauren .9 2.9 10,giant 1.7 4.7 12,centaur 1.4 3.4 10,goliath 1.8 4.5 12,"
            + "stone_bearer 1.8 3.3 10,forest_priestess .6 1.95 10 C,demon_knight .7 2.05 12,celestial_swordsman .65 2 12,"
            + "celestial_guardian 1.8 5.6 16 F,demon_king 2.2 6.6 16 F,aboragino 1.6 3.4 16 F,sky_stalker 1.6 5 12,demon_spawn 1.6 5 12,"
            + "celestial_scholar .8 2.2 12 1.9,eclipse_wraith .9 2.4 12 2,demon_acolyte .8 2.2 12 1.9,chained_condemned 1.1 2.9 12 2.5,"
            + "lava_imp .6 1.3 10 1 F,thunder_bison 1.4 1.8 10,swamp_behemoth 1.8 1.6 10,spectral_serpent 1 1.2 10,tide_leviathan 2.2 1.8 10,"
            + "storm_gull 1 .9 10,elemental_spirit_beast 1.2 1.1 10,living_chest .9 .9 10,masonry_sentinel 1.2 2.9 10,"
            + "rune_apprentice .6 1.8 10,veil_gargoyle 1 1 10,scaffold_foreman .7 3.4 10";
    static ExampleHost.LoadedMod mod;

    @BeforeAll
    static void load() throws Exception {
        mod = ExampleHost.load(Dist.CLIENT);
    }

    static ResourceLocation rl(String id) {
        return ResourceLocation.fromNamespaceAndPath("majestic_bestiary", id);
    }

    static EntityType<?> type(String id) {
        // Looks up the id under the mod's namespace in the built-in entity type registry.
        return ENTITY_TYPE.get(rl(id));
    }

    /**
     * Every mod entity type except the bolt projectile, i.e. all mobs; callers compare it as a set
     * or walk it per id.
     */
    static List<String> mobIds() {
        return ENTITY_TYPE.keySet().stream().filter(k -> k.getNamespace().equals("majestic_bestiary") && !k.getPath().equals("arcane_bolt"))
                .map(ResourceLocation::getPath).toList();
    }

    static boolean spawns(String id, ServerLevel level, BlockPos pos) {
        // A returned entity must also be present in the level, so a spawn that creates a mob
        // without adding it fails here.
        var e = ExampleHost.trySpawnNatural(type(id), level, pos);
        assertTrue(e == null || level.getEntities().contains(e));
        return e != null;
    }

    @Test
    void constructorRegistersConfigsVersionAndBindsHolders() {
        var c = mod.container();
        assertEquals("1.0.0", c.getModInfo().getVersion());
        // Exactly two configs, common then client, each under its own toml path.
        assertEquals(List.of(new ModConfig(ModConfig.Type.COMMON, COMMON_SPEC, "majestic/bestiary/common.toml"),
                new ModConfig(ModConfig.Type.CLIENT, CLIENT_SPEC, "majestic/bestiary/client.toml")), c.configs);
        // The common spec holds just the seven animal spawn toggles, and the client spec holds
        // only the particle switch.
        assertEquals(Set.of(ENABLE_THUNDER_BISON_SPAWNS, ENABLE_SWAMP_BEHEMOTH_SPAWNS,
                ENABLE_SPECTRAL_SERPENT_SPAWNS, ENABLE_TIDE_LEVIATHAN_SPAWNS, ENABLE_STORM_GULL_SPAWNS,
                ENABLE_ELEMENTAL_SPIRIT_BEAST_SPAWNS, ENABLE_LIVING_CHEST_SPAWNS),
                new HashSet<>(COMMON_SPEC.values().values()));
        assertEquals(List.of(SHOW_ANIMAL_SPAWN_PARTICLES), List.copyOf(CLIENT_SPEC.values().values()));
        assertSame(BestiaryEntities.WOLF.get(), type("wolf"));
        assertSame(BestiaryItems.UNDEAD_SPAWN_EGG.get(), ITEM.get(rl("undead_spawn_egg")));
        assertSame(BestiaryCreativeTab.MAJESTIC_ANIMALS.get(), CREATIVE_MODE_TAB.get(rl("majestic_animals")));
    }

    @Test
    void everyTypeHasItsShapeAndItsClassAttributes() throws Exception {
        var level = ExampleHost.newWorld().level;
        var ids = new HashSet<String>();
        for (var line : TYPES.split(",")) {
            var p = line.split(" ");
            var t = type(p[0]);
            ids.add(p[0]);
            assertEquals(Float.parseFloat(p[1]), t.getWidth(), p[0]);
            assertEquals(Float.parseFloat(p[2]), t.getHeight(), p[0]);
            assertEquals(Integer.parseInt(p[3]), t.clientTrackingRange(), p[0]);
            // A fifth token counts as an eye height only when it starts with a digit. Otherwise
            // the default of 0.85 times height applies, e.g. goblin 1.3 × 0.85 = 1.105.
            var eye = p.length > 4 && Character.isDigit(p[4].charAt(0)) ? Float.parseFloat(p[4]) : t.getHeight() * 0.85F;
            assertEquals(eye, t.getEyeHeight(), 1e-5, p[0]);
            // Flags are read from the row's last token, so the F in "lava_imp .6 1.3 10 1 F" still
            // counts after the eye height.
            assertEquals(line.endsWith(" F"), t.fireImmune(), p[0]);
            assertEquals(line.endsWith(" C") ? MobCategory.CREATURE : MobCategory.MONSTER, t.getCategory(), p[0]);
            var mob = (LivingEntity) t.create(level);
            // Calls each mob class's static createAttributes by reflection; a fresh mob's max
            // health must equal the value that supplier builds.
            var attributes = (AttributeSupplier.Builder) mob.getClass().getMethod("createAttributes").invoke(null);
            assertEquals((float) attributes.build().getValue(Attributes.MAX_HEALTH), mob.getMaxHealth(), p[0]);
        }
        // 37 distinct rows, and they must match the registered mobs exactly.
        assertEquals(37, ids.size());
        assertEquals(ids, new HashSet<>(mobIds()));
        var bolt = type("arcane_bolt");
        // Misc category, 0.25 by 0.25, tracking range 4, update interval 10.
        assertEquals(List.of(MobCategory.MISC, .25F, .25F, 4, 10),
                List.of(bolt.getCategory(), bolt.getWidth(), bolt.getHeight(), bolt.clientTrackingRange(), bolt.updateInterval()));
    }

    @Test
    void eachSpawnEggSpawnsItsOwnMob() {
        var level = ExampleHost.newWorld().level;
        // Every item in the namespace must be a spawn egg, 37 in all, one per mob.
        var eggs = ITEM.keySet().stream().filter(k -> k.getNamespace().equals("majestic_bestiary")).toList();
        assertEquals(37, eggs.size());
        int i = 0;
        for (var id : eggs) {
            var egg = (SpawnEggItem) ITEM.get(id);
            // Stripping "_spawn_egg" gives the mob id, so undead_spawn_egg maps to undead.
            var t = type(id.getPath().substring(0, id.getPath().length() - "_spawn_egg".length()));
            assertSame(t, egg.getType(new ItemStack(egg)), id.toString());
            // Spreads spawns on an 8-wide grid 4 blocks apart starting at -16: egg 0 goes to (-16,
            // 64, -16) and egg 9 to (-12, 64, -12).
            var mob = ExampleHost.useSpawnEgg(level, t, new BlockPos(i % 8 * 4 - 16, 64, i++ / 8 * 4 - 16));
            assertSame(t, mob.getType(), id.toString());
            assertTrue(level.getEntities().contains(mob), id.toString());
        }
    }

    @Test
    void creativeTabsListTheirEggsInOrder() {
        var first = CREATIVE_MODE_TAB.get(rl("majestic_bestiary"));
        var second = CREATIVE_MODE_TAB.get(rl("majestic_animals"));
        assertEquals("itemGroup.majestic_bestiary", first.getDisplayName().getString());
        assertEquals("itemGroup.majestic_animals", second.getDisplayName().getString());
        // The animal tab is placed after the main tab.
        assertEquals(List.of(rl("majestic_bestiary")), second.getTabsBefore());
        // 30 eggs in the main tab and 7 in the animal tab make up all 37, each in a fixed order.
        assertEquals(List.of("undead", "goblin", "satyr", "gnome", "elf", "arcane_mage", "draconid", "tauren", "giant", "centaur", "goliath",
                "stone_bearer", "forest_priestess", "demon_knight", "celestial_swordsman", "sky_stalker", "demon_spawn", "celestial_guardian",
                "demon_king", "aboragino", "celestial_scholar", "eclipse_wraith", "demon_acolyte", "chained_condemned", "lava_imp", "living_chest",
                "masonry_sentinel", "rune_apprentice", "veil_gargoyle", "scaffold_foreman"), eggs(first));
        assertEquals(List.of("wolf", "thunder_bison", "swamp_behemoth", "spectral_serpent", "tide_leviathan", "storm_gull",
                "elemental_spirit_beast"), eggs(second));
    }

    static List<String> eggs(CreativeModeTab tab) {
        // Maps each displayed stack to its item path without the trailing "_spawn_egg", keeping
        // tab order.
        return tab.getDisplayItems().stream().map(s -> ITEM.getKey(s.getItem()).getPath().replaceAll("_spawn_egg$", "")).toList();
    }

    @Test
    void naturalSpawnsFollowLightDifficultyGroundAirAndWater() {
        var level = ExampleHost.newWorld().level;
        var floor = new BlockPos(5, 64, 5);
        var high = new BlockPos(5, 70, 5);
        // These four spawn only in darkness; full sky light keeps them away.
        var dark = List.of("undead", "goblin", "wolf", "satyr");
        // The last five have no spawn rule and no spawn entry: never spawned naturally.
        var skip = List.of("veil_gargoyle", "storm_gull", "tide_leviathan", "celestial_scholar", "eclipse_wraith", "demon_acolyte",
                "chained_condemned", "lava_imp");
        for (var id : mobIds()) {
            if (skip.contains(id)) {
                continue;
            }
            // Difficulty and light are reset each round because the peaceful check at the end of
            // the round changes difficulty.
            level.difficulty = Difficulty.NORMAL;
            level.skyLight = 15;
            // In full light, every mob except the dark four spawns on the floor. In darkness every
            // one does, none does at y 70, and peaceful difficulty stops them all.
            assertEquals(!dark.contains(id), spawns(id, level, floor), id);
            level.skyLight = 0;
            assertTrue(spawns(id, level, floor), id);
            assertFalse(spawns(id, level, high), id);
            level.difficulty = Difficulty.PEACEFUL;
            assertFalse(spawns(id, level, floor), id);
        }
        level.difficulty = Difficulty.NORMAL;
        // subList(3, 8) is the last five of skip, the ones that must never spawn naturally.
        for (var id : skip.subList(3, 8)) {
            assertFalse(spawns(id, level, floor), id);
        }
        level.skyLight = 15;
        // The two fliers spawn in the air at y 70 in full light, but not one block below the
        // floor.
        for (var id : List.of("veil_gargoyle", "storm_gull")) {
            assertTrue(spawns(id, level, high), id);
            assertFalse(spawns(id, level, floor.below()), id);
        }
        var wet = new BlockPos(7, 64, 7);
        // A single water block at (7, 64, 7) is where the leviathan can spawn, and the dry floor
        // is not.
        level.setBlockAndUpdate(wet, Blocks.WATER.defaultBlockState());
        assertTrue(spawns("tide_leviathan", level, wet));
        assertFalse(spawns("tide_leviathan", level, floor));
    }

    @Test
    void eachAnimalToggleGatesItsNaturalSpawns() {
        var level = ExampleHost.newWorld().level;
        var wet = new BlockPos(7, 64, 7);
        level.setBlockAndUpdate(wet, Blocks.WATER.defaultBlockState());
        // Each toggle is turned off, then on, and restored in finally, so a failing assertion
        // never leaves the config changed for other tests.
        Map.of("thunder_bison", ENABLE_THUNDER_BISON_SPAWNS, "swamp_behemoth", ENABLE_SWAMP_BEHEMOTH_SPAWNS,
                "spectral_serpent", ENABLE_SPECTRAL_SERPENT_SPAWNS, "tide_leviathan", ENABLE_TIDE_LEVIATHAN_SPAWNS,
                "storm_gull", ENABLE_STORM_GULL_SPAWNS, "elemental_spirit_beast", ENABLE_ELEMENTAL_SPIRIT_BEAST_SPAWNS,
                "living_chest", ENABLE_LIVING_CHEST_SPAWNS).forEach((id, flag) -> {
            var pos = id.equals("tide_leviathan") ? wet : new BlockPos(5, 64, 5);
            var old = flag.get();
            try {
                flag.set(false);
                assertFalse(spawns(id, level, pos), id);
                flag.set(true);
                assertTrue(spawns(id, level, pos), id);
            } finally {
                flag.set(old);
            }
        });
    }
}
