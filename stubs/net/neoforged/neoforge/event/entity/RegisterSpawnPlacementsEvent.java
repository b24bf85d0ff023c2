// Host stand-in written for this mod, not the host's code: the event recording where entity types may spawn.
package net.neoforged.neoforge.event.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Fired on the mod bus once. Each registration goes to SpawnPlacements; a later one for the same
 * type replaces the predicate, or combines with it (OR, AND).
 */
public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
    private final Map<EntityType<?>, SpawnPlacements.SpawnPredicate<?>> predicates = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.SpawnPredicate<T> earlier = (SpawnPlacements.SpawnPredicate<T>) predicates.get(type);
        SpawnPlacements.SpawnPredicate<T> result = predicate;
        if (earlier != null && operation == Operation.OR) {
            result = (t, level, spawnType, pos, random) -> earlier.test(t, level, spawnType, pos, random) || predicate.test(t, level, spawnType, pos, random);
        } else if (earlier != null && operation == Operation.AND) {
            result = (t, level, spawnType, pos, random) -> earlier.test(t, level, spawnType, pos, random) && predicate.test(t, level, spawnType, pos, random);
        }
        predicates.put(type, result);
        SpawnPlacements.register(type, placement, heightmap, result);
    }

    /** How a registration meets the one already there. */
    public enum Operation {
        REPLACE,
        OR,
        AND
    }
}
