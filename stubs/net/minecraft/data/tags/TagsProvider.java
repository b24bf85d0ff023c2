// Host stand-in written for this mod, not the host's code: the provider that writes tag files.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Writes the tags filled in addTags() to data/&lt;tag namespace&gt;/tags/&lt;registry&gt;/&lt;tag path&gt;.json,
 * each as {"replace": false, "values": [...]}. Values are named by their registry id.
 */
public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Function<T, ResourceLocation> idOf;
    private final Map<ResourceLocation, List<ResourceLocation>> tags = new LinkedHashMap<>();

    /**
     * idOf names a value by its registry id (null when it is not registered).
     */
    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
                           CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
                           @Nullable ExistingFileHelper existingFileHelper, Function<T, ResourceLocation> idOf) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + registryKey.location().getPath());
        this.lookupProvider = lookupProvider;
        this.idOf = idOf;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    /**
     * The same tag asked for twice gives an appender onto the same list.
     */
    protected TagAppender<T> tag(TagKey<T> tag) {
        return new TagAppender<>(tags.computeIfAbsent(tag.location(), id -> new ArrayList<>()), idOf);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        addTags(lookupProvider.join());
        List<CompletableFuture<?>> writes = new ArrayList<>();
        tags.forEach((id, values) -> {
            JsonObject json = new JsonObject();
            json.addProperty("replace", false);
            JsonArray array = new JsonArray();
            values.forEach(value -> array.add(value.toString()));
            json.add("values", array);
            writes.add(DataProvider.saveStable(output, json, pathProvider.json(id)));
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String getName() {
        return "Tags";
    }

    public static final class TagAppender<T> {
        private final List<ResourceLocation> values;
        private final Function<T, ResourceLocation> idOf;

        private TagAppender(List<ResourceLocation> values, Function<T, ResourceLocation> idOf) {
            this.values = values;
            this.idOf = idOf;
        }

        @SafeVarargs
        public final TagAppender<T> add(T... entries) {
            for (T entry : entries) {
                ResourceLocation id = idOf.apply(entry);
                if (id == null) {
                    throw new IllegalStateException("Tag value is not registered: " + entry);
                }
                values.add(id);
            }
            return this;
        }
    }
}
