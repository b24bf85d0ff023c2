// Host stand-in written for this mod, not the host's code: the game's synced-field key.
package net.minecraft.network.syncher;

public final class EntityDataAccessor<T> {
}
