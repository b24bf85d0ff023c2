// Host stand-in written for this mod, not the host's code: one config a mod registered.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/** A registered spec with its type and file name (relative to the config folder). */
public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
    public enum Type {
        COMMON,
        CLIENT
    }
}
