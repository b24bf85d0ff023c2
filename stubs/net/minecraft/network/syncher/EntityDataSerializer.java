// Host stand-in written for this mod, not the host's code: the game's synced-value kind.
package net.minecraft.network.syncher;

/** The kind of value a synced entity field holds. */
public interface EntityDataSerializer<T> {
}
