// Host stand-in written for this mod, not the host's code: NeoForge's entity renderer events.
package net.neoforged.neoforge.client.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

/** Client-side renderer set-up events, posted on the mod bus. */
public abstract class EntityRenderersEvent extends Event {
    /** Collects one renderer factory per entity type, in the order given. */
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRendererProvider<?>> factories = new LinkedHashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType,
                                                              EntityRendererProvider<T> provider) {
            this.factories.put(entityType, provider);
        }

        /** The factories by entity type, in registration order. */
        public Map<EntityType<?>, EntityRendererProvider<?>> getFactories() {
            return Collections.unmodifiableMap(this.factories);
        }
    }
}
