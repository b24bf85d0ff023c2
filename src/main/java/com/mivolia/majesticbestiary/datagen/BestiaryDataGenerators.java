package com.mivolia.majesticbestiary.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Hands the mod's four data providers to the generator. modid must match MajesticBestiary.MOD_ID.
 * GatherDataEvent fires on the mod bus, hence Bus.MOD; no Dist is set, since a data run is
 * neither a client nor a server.
 */
@EventBusSubscriber(modid = "majestic_bestiary", bus = EventBusSubscriber.Bus.MOD)
public final class BestiaryDataGenerators {
    @SubscribeEvent
    public static void onGatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();

        // The lang file and the egg models are resource pack files, so they belong to the client
        // run.
        generator.addProvider(event.includeClient(), new BestiaryLang(output));
        generator.addProvider(event.includeClient(), new BestiaryItemModels(output, existingFileHelper));

        // The tag and the loot tables are data pack files, so they belong to the server run.
        generator.addProvider(event.includeServer(), new BestiaryEntityTypeTags(output, lookupProvider, existingFileHelper));
        // No table is listed as required: BestiaryLootTables already fails on its own when its
        // known types and its tables differ. The ENTITY set types every table as an entity drop.
        generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(BestiaryLootTables::new, LootContextParamSets.ENTITY)),
                lookupProvider));
    }

    /**
     * Only the static handler is used, so no instance is ever made.
     */
    private BestiaryDataGenerators() {
    }
}
