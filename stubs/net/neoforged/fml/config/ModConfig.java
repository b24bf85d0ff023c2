// Host stand-in written for this mod, not the host's code: one config a mod registered.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/** A spec registered by a mod, with its type and its file name relative to the config folder. */
public final class ModConfig {
    private final Type type;
    private final ModConfigSpec spec;
    private final String fileName;
    private final String modId;

    public ModConfig(Type type, ModConfigSpec spec, String fileName, String modId) {
        this.type = type;
        this.spec = spec;
        this.fileName = fileName;
        this.modId = modId;
    }

    public Type getType() {
        return type;
    }

    public ModConfigSpec getSpec() {
        return spec;
    }

    public String getFileName() {
        return fileName;
    }

    public String getModId() {
        return modId;
    }

    public enum Type {
        /** Loaded on both sides. */
        COMMON,
        /** Loaded on the physical client only. */
        CLIENT,
        /** Per world, on the server. */
        SERVER,
        /** Loaded before anything else, on both sides. */
        STARTUP
    }
}
