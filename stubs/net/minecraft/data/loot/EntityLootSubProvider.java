// Host stand-in written for this mod, not the host's code: the entity loot table source.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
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

/** One table per type, ns:id giving table ns:entities/id; fails unless the known types are exactly the tabled ones. */
public abstract class EntityLootSubProvider {
    private final Map<EntityType<?>, LootTable.Builder> tables = new LinkedHashMap<>();

    protected EntityLootSubProvider(FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
    }

    protected abstract Stream<EntityType<?>> getKnownEntityTypes();

    public abstract void generate();

    protected void add(EntityType<?> type, LootTable.Builder table) {
        tables.put(type, table);
    }

    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        generate();
        if (!getKnownEntityTypes().collect(Collectors.toSet()).equals(tables.keySet())) {
            throw new IllegalStateException("Known entity types and loot tables differ");
        }
        tables.forEach((type, table) -> {
            ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
            output.accept(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "entities/" + id.getPath()), table);
        });
    }
}
