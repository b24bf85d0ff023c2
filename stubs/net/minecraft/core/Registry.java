// Host stand-in written for this mod, not the host's code: a registry of ids to values with numeric ids.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/**
 * Values registered under ids. Each value also gets a numeric id, in registration order, so it
 * can be sent as a number and read back.
 */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byLocation = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> locations = new IdentityHashMap<>();
    private final Map<T, Integer> ids = new IdentityHashMap<>();
    private final List<T> byId = new ArrayList<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /** Fails when the id or the value is already registered. */
    public T register(ResourceLocation id, T value) {
        if (byLocation.containsKey(id)) {
            throw new IllegalStateException("Duplicate id " + id + " in " + key);
        }
        if (locations.containsKey(value)) {
            throw new IllegalStateException("Value for " + id + " is already registered as " + locations.get(value));
        }
        byLocation.put(id, value);
        locations.put(value, id);
        ids.put(value, byId.size());
        byId.add(value);
        return value;
    }

    @Nullable
    public ResourceLocation getKey(T value) {
        return locations.get(value);
    }

    @Nullable
    public T get(ResourceLocation id) {
        return byLocation.get(id);
    }

    /** The value's numeric id, or -1 when it is not registered. */
    public int getId(T value) {
        Integer id = ids.get(value);
        return id == null ? -1 : id;
    }

    @Nullable
    public T byId(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }

    /** The ids in registration order. */
    public Set<ResourceLocation> keySet() {
        return Collections.unmodifiableSet(byLocation.keySet());
    }

    public boolean containsKey(ResourceLocation id) {
        return byLocation.containsKey(id);
    }
}
