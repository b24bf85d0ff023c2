// Host stand-in written for this mod, not the host's code: the provider that writes item model files.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Writes the models named in registerModels() to assets/&lt;namespace&gt;/models/&lt;path&gt;.json as
 * {"parent": ...}. The same name twice keeps the last parent.
 */
public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final Map<ResourceLocation, ResourceLocation> parents = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerModels();

    /**
     * A bare name goes under this mod's item folder (name "x" is modid:item/x); a bare parent
     * resolves under minecraft. Either may instead be given in full as "namespace:path".
     */
    public void withExistingParent(String name, String parent) {
        ResourceLocation id = name.contains(":") ? ResourceLocation.parse(name) : ResourceLocation.fromNamespaceAndPath(modid, name);
        if (!id.getPath().contains("/")) {
            id = ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "item/" + id.getPath());
        }
        parents.put(id, parent.contains(":") ? ResourceLocation.parse(parent) : ResourceLocation.withDefaultNamespace(parent));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        registerModels();
        PackOutput.PathProvider models = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        List<CompletableFuture<?>> writes = new ArrayList<>();
        parents.forEach((id, parent) -> {
            JsonObject json = new JsonObject();
            json.addProperty("parent", parent.toString());
            writes.add(DataProvider.saveStable(cache, json, models.json(id)));
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String getName() {
        return "Item Models: " + modid;
    }
}
