// Host stand-in written for this mod, not the host's code: the provider that writes loot table files.
package net.minecraft.data.loot;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

/** Writes each sub-provider's tables to data/<ns>/loot_table/<path>.json, typed by the entry's parameter set. */
public record LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables,
                                List<SubProviderEntry> subProviders, CompletableFuture<HolderLookup.Provider> registries) implements DataProvider {
    @Override
    public void run() {
        for (SubProviderEntry entry : subProviders) {
            entry.provider().apply(registries.join()).generate((id, table) ->
                    output.write("data/" + id.getNamespace() + "/loot_table/" + id.getPath(), table.toJson(entry.paramSet())));
        }
    }

    public record SubProviderEntry(Function<HolderLookup.Provider, EntityLootSubProvider> provider, String paramSet) {
    }
}
