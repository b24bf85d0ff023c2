// Host stand-in written for this mod, not the host's code: the game's synced-value kind.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
