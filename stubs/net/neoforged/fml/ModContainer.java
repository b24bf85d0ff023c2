// Host stand-in written for this mod, not the host's code: the loader's container for one mod.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/** One loaded mod: its info from META-INF/neoforge.mods.toml and the configs it registered. */
public class ModContainer {
    private final ModInfo modInfo;
    private final List<ModConfig> configs = new ArrayList<>();

    public ModContainer(ModInfo modInfo) {
        this.modInfo = modInfo;
    }

    /**
     * Reads the first [[mods]] entry of a neoforge.mods.toml text: only its modId, version and
     * displayName lines, each a key = "value" (or 'value') pair.
     */
    public static ModContainer fromModsToml(String toml) {
        String modId = null;
        String version = null;
        String displayName = null;
        boolean inMods = false;
        for (String raw : toml.split("\\R")) {
            String line = raw.strip();
            if (line.startsWith("[")) {
                if (inMods) {
                    break;
                }
                inMods = line.equals("[[mods]]");
                continue;
            }
            int eq = line.indexOf('=');
            if (!inMods || eq < 0) {
                continue;
            }
            String key = line.substring(0, eq).strip();
            String value = unquote(line.substring(eq + 1).strip());
            switch (key) {
                case "modId" -> modId = value;
                case "version" -> version = value;
                case "displayName" -> displayName = value;
                default -> {
                }
            }
        }
        if (modId == null) {
            throw new IllegalArgumentException("No [[mods]] entry with a modId in neoforge.mods.toml");
        }
        return new ModContainer(new ModInfo(modId, version, displayName == null ? modId : displayName));
    }

    private static String unquote(String value) {
        if (value.length() >= 2 && (value.startsWith("\"") || value.startsWith("'"))) {
            int end = value.indexOf(value.charAt(0), 1);
            return end < 0 ? value.substring(1) : value.substring(1, end);
        }
        return value;
    }

    public String getModId() {
        return modInfo.getModId();
    }

    public ModInfo getModInfo() {
        return modInfo;
    }

    /** Records the spec; the file name is relative to the config folder. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
        configs.add(new ModConfig(type, spec, fileName, getModId()));
    }

    /** Stand-in getter: the configs registered so far, in order. */
    public List<ModConfig> getConfigs() {
        return Collections.unmodifiableList(configs);
    }

    /** The [[mods]] entry's id, version and display name. */
    public record ModInfo(String modId, String version, String displayName) {
        public String getModId() {
            return modId;
        }

        public String getVersion() {
            return version;
        }

        public String getDisplayName() {
            return displayName;
        }
    }
}
