/*
 * Checks the client and data-generation sides of the mod against fixed tables. A client-side load
 * from ExampleHost supplies the renderer map. For each mob id, the first test checks the
 * renderer's shadow, scale and glow layers, the model and animation locations, and the clips its
 * "main" controller can trigger. The second test runs data generation into a temporary directory
 * and compares the language file, item models, loot tables and entity tag it writes. The third
 * shows that a duplicate translation key, or a mob with no loot table, makes the providers throw.
 * The rl, type and mobIds helpers come from LoadingTest by static import.
 */
package com.mivolia.majesticbestiary;

import static com.mivolia.majesticbestiary.LoadingTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.mivolia.majesticbestiary.client.*;
import com.mivolia.majesticbestiary.datagen.*;
import com.mivolia.majesticbestiary.registry.BestiaryEntities;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.host.ExampleHost;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

class ClientAndDataTest {
    /**
     * Space-separated pairs of mob id and expected shadow radius, read two tokens at a time, so
     * "undead .3" means the undead renderer must report 0.3. The ids also form the set that is
     * later compared with every registered mob.
     */
    static final String SHADOWS = "undead .3 goblin .275 wolf .5 satyr .35 gnome .25 elf .3 arcane_mage .3 draconid .6 tauren .45 giant .8 "
            + "centaur .65 goliath .8 stone_bearer .8 forest_priestess .5 thunder_bison .7 swamp_behemoth .9 spectral_serpent .5 "
            + "tide_leviathan 1.1 storm_gull .4 elemental_spirit_beast .6 living_chest .45 masonry_sentinel .8 rune_apprentice .3 "
            + "veil_gargoyle .4 scaffold_foreman .45 demon_knight .3 celestial_swordsman .3 celestial_guardian 1.4 demon_king 1.7 "
            + "aboragino .8 sky_stalker .8 demon_spawn .8 celestial_scholar .3 eclipse_wraith .3 demon_acolyte .3 chained_condemned .45 lava_imp .25";
    /**
     * Mobs whose renderer must carry exactly one render layer, a glowing one; every other listed
     * mob must have none.
     */
    static final Set<String> GLOW = Set.of("thunder_bison", "swamp_behemoth", "spectral_serpent", "tide_leviathan", "storm_gull",
            "elemental_spirit_beast", "living_chest", "celestial_scholar", "eclipse_wraith", "demon_acolyte", "chained_condemned", "lava_imp");

    /**
     * Maps a resource location to the classpath file assets/<namespace>/<path> and returns null
     * when no such file exists, so assertNotNull on the result proves the asset is packaged.
     */
    static URL res(ResourceLocation rl) {
        return ClientAndDataTest.class.getClassLoader().getResource("assets/" + rl.getNamespace() + "/" + rl.getPath());
    }

    /**
     * Reads the whole file and parses it; the call throws if the top-level JSON value is not an
     * object.
     */
    static JsonObject json(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void everyMobGetsItsGeoRendererModelGlowScaleAndClips() throws Exception {
        // Loading with the client distribution is what fills the renderer map, and the new world's
        // client level is where each mob instance is created.
        var mod = ExampleHost.load(Dist.CLIENT);
        var client = ExampleHost.newWorld().clientLevel;
        var s = SHADOWS.split(" ");
        var ids = new HashSet<String>();
        // Steps by two over the id/radius tokens, so s[i] is always an id and s[i + 1] its radius.
        for (int i = 0; i < s.length; i += 2) {
            var id = s[i];
            ids.add(id);
            var r = assertInstanceOf(BestiaryGeoRenderer.class, mod.renderers().get(type(id)), id);
            assertEquals(Float.parseFloat(s[i + 1]), r.getShadowRadius(), id);
            // Only the two largest bosses are widened, to 2.6 and 3.1; every other mob renders at
            // width scale 1.
            assertEquals(id.equals("celestial_guardian") ? 2.6F : id.equals("demon_king") ? 3.1F : 1F, r.getScaleWidth(), id);
            GeoModel model = assertInstanceOf(BestiaryGeoModel.class, r.getGeoModel(), id);
            Entity mob = type(id).create(client);
            // The cast requires each created mob to be a GeckoLib animatable, because the model is
            // asked for resources with that instance.
            var anim = (GeoAnimatable) mob;
            assertEquals(rl("geo/" + id + ".geo.json"), model.getModelResource(anim));
            assertEquals(rl("animations/" + id + ".animation.json"), model.getAnimationResource(anim));
            // The locations are checked both by name and by presence on the classpath, so a
            // correctly named but missing file still fails.
            assertNotNull(res(model.getModelResource(anim)), id);
            assertNotNull(res(model.getTextureResource(anim)), id);
            assertEquals(GLOW.contains(id) ? 1 : 0, r.getRenderLayers().size(), id);
            for (var layer : r.getRenderLayers()) {
                // Each glow layer's own texture must also exist; the cast assumes every layer is
                // an AutoGlowingGeoLayer.
                assertNotNull(res(((AutoGlowingGeoLayer) layer).getTextureResource(mob)), id);
            }
            Set<String> clips;
            // Opens the animation file that the model names and keeps only the clip names found
            // under "animations".
            try (var in = new InputStreamReader(res(model.getAnimationResource(anim)).openStream())) {
                clips = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("animations").keySet();
            }
            // Idle and walk are always required, plus every stage of each triggerable animation on
            // the "main" controller. Since more than four distinct names are needed, every mob
            // must add at least three stages, and each must be a clip in the file.
            var wanted = new HashSet<>(List.of("animation." + id + ".idle", "animation." + id + ".walk"));
            anim.getAnimatableInstanceCache().getManager().controllers.get("main").triggerableAnimations.values()
                    .forEach(a -> wanted.addAll(a.getStageNames()));
            assertTrue(wanted.size() > 4 && clips.containsAll(wanted), id + " " + wanted);
        }
        // Set equality catches a mob that is registered but missing from SHADOWS, and the reverse.
        assertEquals(new HashSet<>(mobIds()), ids);
        // The bolt projectile gets a renderer that draws nothing instead of a geo renderer.
        assertInstanceOf(NoopRenderer.class, mod.renderers().get(type("arcane_bolt")));
    }

    @Test
    void dataRunWritesLangModelsLootTablesAndTag(@TempDir Path dir) throws Exception {
        // Runs every data provider into the empty temp directory, so each file found below was
        // written by this run.
        ExampleHost.gatherData(ExampleHost.load(Dist.CLIENT), dir);
        var lang = json(dir.resolve("assets/majestic_bestiary/lang/en_us.json"));
        var models = dir.resolve("assets/majestic_bestiary/models/item/");
        var loot = dir.resolve("data/majestic_bestiary/loot_table/entities/");
        for (var id : mobIds()) {
            // Each mob needs both an entity name and a spawn egg name, and its egg model must
            // inherit from the vanilla spawn egg template.
            assertTrue(lang.has("entity.majestic_bestiary." + id) && lang.has("item.majestic_bestiary." + id + "_spawn_egg"), id);
            assertEquals("minecraft:item/template_spawn_egg", json(models.resolve(id + "_spawn_egg.json")).get("parent").getAsString());
            assertTrue(Files.exists(loot.resolve(id + ".json")), id);
        }
        assertTrue(lang.has("itemGroup.majestic_bestiary") && lang.has("itemGroup.majestic_animals"));
        // 76 keys is two per mob for 37 mobs (74) plus the two tab titles, so any extra generated
        // key fails here.
        assertEquals(76, lang.size());
        try (var m = Files.list(models); var l = Files.list(loot)) {
            // Both folders hold exactly 37 files, one per mob, and nothing else.
            assertEquals(List.of(37L, 37L), List.of(m.count(), l.count()));
        }
        // A loot pool template: one roll of the item with a uniform count from 0 to the given
        // maximum, and a looting bonus of 0 to 1. The two %s slots take the item name and that
        // maximum.
        var pool = """
                {"rolls":1.0,"entries":[{"type":"minecraft:item","name":"minecraft:%s","functions":[
                {"function":"minecraft:set_count","count":{"type":"minecraft:uniform","min":0.0,"max":%s},"add":false},
                {"function":"minecraft:enchanted_count_increase","enchantment":"minecraft:looting",
                "count":{"type":"minecraft:uniform","min":0.0,"max":1.0}}]}]}""";
        // Undead drops 0 to 2 bones and 0 to 1 rotten flesh. Comparing parsed JSON trees means
        // whitespace and object key order in the generated file don't matter.
        assertEquals(JsonParser.parseString("{\"type\":\"minecraft:entity\",\"pools\":[" + pool.formatted("bone", 2) + ","
                + pool.formatted("rotten_flesh", 1) + "]}"), json(loot.resolve("undead.json")));
        // The data run adds the undead mob to the vanilla undead entity-type tag as its only
        // entry.
        assertEquals(List.of(new JsonPrimitive("majestic_bestiary:undead")),
                json(dir.resolve("data/minecraft/tags/entity_type/undead.json")).getAsJsonArray("values").asList());
    }

    @Test
    void dataRunFailsOnADuplicateLangKeyOrAMissingLootTable(@TempDir Path dir) throws Exception {
        // Loading registers the entity types and items that the language and loot providers read.
        ExampleHost.load(Dist.CLIENT);
        var out = new PackOutput(dir);
        // The subclass adds a key that super already filled, so running the provider must throw,
        // and the message must name that key.
        var lang = new BestiaryLang(out) {
            @Override
            protected void addTranslations() {
                super.addTranslations();
                add("entity.majestic_bestiary.undead", "Undead Again");
            }
        };
        assertTrue(assertThrows(IllegalStateException.class, lang::run).getMessage().contains("entity.majestic_bestiary.undead"));
        var undead = BestiaryEntities.UNDEAD.get();
        // This sub-provider skips the undead table only. The LootTableProvider must then throw
        // because a registered entity has no table.
        var loot = new LootTableProvider(out, Set.of(), List.of(new LootTableProvider.SubProviderEntry(lookup -> new BestiaryLootTables(lookup) {
            @Override
            protected void add(EntityType<?> type, LootTable.Builder table) {
                if (type != undead) {
                    super.add(type, table);
                }
            }
        }, LootContextParamSets.ENTITY)), CompletableFuture.completedFuture(new HolderLookup.Provider() {
        }));
        // The run throws on the missing table, and the test only checks the exception type.
        assertThrows(IllegalStateException.class, loot::run);
    }
}
