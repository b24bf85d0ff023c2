// Host stand-in written for this mod, not the host's code: the game's synced-field key.
package net.minecraft.network.syncher;

/** Key of one synced entity field: its id and value kind. */
public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
    public int getId() {
        return id;
    }

    public EntityDataSerializer<T> getSerializer() {
        return serializer;
    }
}
