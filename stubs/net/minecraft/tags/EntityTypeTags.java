// Host stand-in written for this mod, not the host's code: the entity-type tags the mod adds to.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class EntityTypeTags {
    public static final TagKey<EntityType<?>> UNDEAD = new TagKey<>(ResourceLocation.withDefaultNamespace("undead"));
}
