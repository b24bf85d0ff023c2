/*
 * Builds two config specs and registers both with the active mod container under fixed file names.
 * The COMMON spec holds seven boolean spawn toggles in an Animals section, and the CLIENT spec
 * holds one particle toggle in a Client section. The public static fields are assigned only inside
 * registerConfigs, so they are null until it has run.
 */
package com.mivolia.majesticbestiary.config;

import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/** COMMON spawning toggles and a CLIENT animal-spawn-particles toggle. */
public final class BestiaryConfig {
    public static ModConfigSpec.BooleanValue ENABLE_THUNDER_BISON_SPAWNS;
    public static ModConfigSpec.BooleanValue ENABLE_SWAMP_BEHEMOTH_SPAWNS;
    public static ModConfigSpec.BooleanValue ENABLE_SPECTRAL_SERPENT_SPAWNS;
    public static ModConfigSpec.BooleanValue ENABLE_TIDE_LEVIATHAN_SPAWNS;
    public static ModConfigSpec.BooleanValue ENABLE_STORM_GULL_SPAWNS;
    public static ModConfigSpec.BooleanValue ENABLE_ELEMENTAL_SPIRIT_BEAST_SPAWNS;
    public static ModConfigSpec.BooleanValue ENABLE_LIVING_CHEST_SPAWNS;
    public static ModConfigSpec.BooleanValue SHOW_ANIMAL_SPAWN_PARTICLES;
    public static ModConfigSpec COMMON_SPEC;
    public static ModConfigSpec CLIENT_SPEC;

    /**
     * Must run while this mod's container is the active loading context, because the container is
     * looked up at call time; the mod constructor calls it for that reason.
     */
    public static void registerConfigs() {
        ModConfigSpec.Builder commonBuilder = new ModConfigSpec.Builder();
        // push opens the Animals table, so each key below is stored as Animals.<key>. The matching
        // pop must come before build, or later keys would end up in the wrong section.
        commonBuilder.comment("Natural spawning of the bestiary's animal mobs (like vanilla fauna).").push("Animals");
        ENABLE_THUNDER_BISON_SPAWNS = commonBuilder.comment("Enable natural spawning of Thunder Bison.").define("enableThunderBisonSpawns", true);
        ENABLE_SWAMP_BEHEMOTH_SPAWNS = commonBuilder.comment("Enable natural spawning of Swamp Behemoth.").define("enableSwampBehemothSpawns", true);
        ENABLE_SPECTRAL_SERPENT_SPAWNS = commonBuilder.comment("Enable natural spawning of Spectral Serpent.").define("enableSpectralSerpentSpawns", true);
        ENABLE_TIDE_LEVIATHAN_SPAWNS = commonBuilder.comment("Enable natural spawning of Tide Leviathan.").define("enableTideLeviathanSpawns", true);
        ENABLE_STORM_GULL_SPAWNS = commonBuilder.comment("Enable natural spawning of Storm Gull.").define("enableStormGullSpawns", true);
        ENABLE_ELEMENTAL_SPIRIT_BEAST_SPAWNS = commonBuilder.comment("Enable natural spawning of Elemental Spirit Beast.").define("enableElementalSpiritBeastSpawns", true);
        ENABLE_LIVING_CHEST_SPAWNS = commonBuilder.comment("Enable natural spawning of Living Chest.").define("enableLivingChestSpawns", true);
        commonBuilder.pop();
        COMMON_SPEC = commonBuilder.build();

        ModConfigSpec.Builder clientBuilder = new ModConfigSpec.Builder();
        clientBuilder.comment("Client-side settings.").push("Client");
        SHOW_ANIMAL_SPAWN_PARTICLES = clientBuilder.comment("Show particles when an animal mob spawns naturally.").define("showAnimalSpawnParticles", true);
        clientBuilder.pop();
        CLIENT_SPEC = clientBuilder.build();

        // These paths are relative to the game's config directory, so both files land in a
        // majestic/bestiary subfolder. COMMON is loaded on both sides, while CLIENT is loaded only
        // on the client.
        ModLoadingContext.get().getActiveContainer().registerConfig(ModConfig.Type.COMMON, COMMON_SPEC, "majestic/bestiary/common.toml");
        ModLoadingContext.get().getActiveContainer().registerConfig(ModConfig.Type.CLIENT, CLIENT_SPEC, "majestic/bestiary/client.toml");
    }

    private BestiaryConfig() {
    }
}
