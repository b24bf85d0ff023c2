// Host stand-in written for this mod, not the host's code: the physical side a game runs on.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
