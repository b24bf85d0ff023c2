// Host stand-in written for this mod, not the host's code: a piece of text shown to players.
package net.minecraft.network.chat;

/** A translation key; with no language here it reads as its key. */
public record Component(String getString) {
    public static Component translatable(String key) {
        return new Component(key);
    }
}
