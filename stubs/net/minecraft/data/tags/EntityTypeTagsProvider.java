// Host stand-in written for this mod, not the host's code: the provider of entity type tags.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** Writes each tag to data/<ns>/tags/entity_type/<path>.json as {"replace": false, "values": [type ids]}. */
public abstract class EntityTypeTagsProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookup;
    private final Map<ResourceLocation, JsonArray> tags = new LinkedHashMap<>();

    /**
     * The file helper is ignored, so no check runs that referenced entries exist, unlike
     * NeoForge's provider.
     */
    public EntityTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup, String modId, ExistingFileHelper helper) {
        this.output = output;
        this.lookup = lookup;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender tag(TagKey<EntityType<?>> tag) {
        return new TagAppender(tags.computeIfAbsent(tag.location(), id -> new JsonArray()));
    }

    @Override
    public void run() {
        // The lookup future is joined and files are written at once, where the game's provider
        // chains its work on the future.
        addTags(lookup.join());
        tags.forEach((id, values) -> {
            JsonObject json = new JsonObject();
            json.addProperty("replace", false);
            json.add("values", values);
            output.write("data/" + id.getNamespace() + "/tags/entity_type/" + id.getPath(), json);
        });
    }

    public record TagAppender(JsonArray values) {
        public TagAppender add(EntityType<?> type) {
            values.add(BuiltInRegistries.ENTITY_TYPE.getKey(type).toString());
            return this;
        }
    }
}
