// Host stand-in written for this mod, not the host's code: the entity loot table source.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Entity loot tables. generate() adds one table per type; the table of type ns:id is
 * ns:entities/id. Every known type needs a table and every table a known type, or generation
 * fails. The flag set is kept by the host for disabled types; here every type counts as enabled.
 */
public abstract class EntityLootSubProvider implements LootTableSubProvider {
    private final Map<EntityType<?>, LootTable.Builder> tables = new LinkedHashMap<>();

    protected EntityLootSubProvider(FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
    }

    protected abstract Stream<EntityType<?>> getKnownEntityTypes();

    public abstract void generate();

    protected void add(EntityType<?> type, LootTable.Builder table) {
        tables.put(type, table);
    }

    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        generate();
        List<EntityType<?>> known = getKnownEntityTypes().distinct().toList();
        Map<EntityType<?>, LootTable.Builder> left = new LinkedHashMap<>(tables);
        for (EntityType<?> type : known) {
            LootTable.Builder table = left.remove(type);
            if (table == null) {
                throw new IllegalStateException("Missing loot table for entity type " + idOf(type));
            }
            ResourceLocation id = idOf(type);
            output.accept(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "entities/" + id.getPath()), table);
        }
        if (!left.isEmpty()) {
            throw new IllegalStateException("Loot tables for entity types not known to this provider: "
                    + left.keySet().stream().map(EntityLootSubProvider::idOf).map(String::valueOf).collect(Collectors.joining(", ")));
        }
    }

    private static ResourceLocation idOf(EntityType<?> type) {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        if (id == null) {
            throw new IllegalStateException("Entity type is not registered: " + type);
        }
        return id;
    }
}
