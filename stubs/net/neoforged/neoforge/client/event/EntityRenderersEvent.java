// Host stand-in written for this mod, not the host's code: NeoForge's entity renderer events.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.Event;

public class EntityRenderersEvent {
    /** Collects one renderer factory per entity type, in the order given. */
    public static class RegisterRenderers extends Event {
        private final Map<EntityType<?>, EntityRendererProvider<?>> factories = new LinkedHashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            factories.put(type, provider);
        }

        public Map<EntityType<?>, EntityRendererProvider<?>> getFactories() {
            return factories;
        }
    }
}
