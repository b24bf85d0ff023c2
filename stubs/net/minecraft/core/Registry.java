// Host stand-in written for this mod, not the host's code: a registry of values by id.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/** Values by id; each also gets a numeric id, in registration order. */
public class Registry<T> {
    private final Map<ResourceLocation, T> byLocation = new LinkedHashMap<>();
    private final List<T> values = new ArrayList<>();
    private final List<ResourceLocation> ids = new ArrayList<>();

    public void register(ResourceLocation id, T value) {
        byLocation.put(id, value);
        values.add(value);
        ids.add(id);
    }

    @Nullable
    public ResourceLocation getKey(T value) {
        int id = getId(value);
        return id < 0 ? null : ids.get(id);
    }

    public T get(ResourceLocation id) {
        return byLocation.get(id);
    }

    public int getId(T value) {
        return values.indexOf(value);
    }

    public T byId(int id) {
        return values.get(id);
    }

    /** The ids in registration order. */
    public Set<ResourceLocation> keySet() {
        return byLocation.keySet();
    }
}
