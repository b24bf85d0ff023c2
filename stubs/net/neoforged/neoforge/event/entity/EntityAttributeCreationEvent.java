// Host stand-in written for this mod, not the host's code: the event giving living entity types their attributes.
package net.neoforged.neoforge.event.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Fired on the mod bus once; each living entity type gets its attribute set here, once. */
public class EntityAttributeCreationEvent extends Event implements IModBusEvent {
    private final Set<EntityType<?>> types = new HashSet<>();

    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) {
        if (!types.add(type)) {
            throw new IllegalStateException("Duplicate DefaultAttributes entry: " + type);
        }
        DefaultAttributes.put(type, attributes);
    }
}
