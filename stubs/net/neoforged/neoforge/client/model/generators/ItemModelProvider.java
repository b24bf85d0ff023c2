// Host stand-in written for this mod, not the host's code: the provider that writes item model files.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerModels();

    /** Writes assets/<modid>/models/item/<name>.json as {"parent": "minecraft:<parent>"}. */
    public void withExistingParent(String name, String parent) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", "minecraft:" + parent);
        output.write("assets/" + modid + "/models/item/" + name, json);
    }

    @Override
    public void run() {
        registerModels();
    }
}
