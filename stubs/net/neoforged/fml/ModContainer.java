// Host stand-in written for this mod, not the host's code: the loader's container for one mod.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/** One loaded mod: its id and version from neoforge.mods.toml and the configs it registered. */
public class ModContainer {
    private final ModInfo modInfo;
    public final List<ModConfig> configs = new ArrayList<>();

    public ModContainer(String modId, String version) {
        modInfo = new ModInfo(modId, version);
    }

    public String getModId() {
        return modInfo.modId();
    }

    public ModInfo getModInfo() {
        return modInfo;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
        configs.add(new ModConfig(type, spec, fileName));
    }

    public record ModInfo(String modId, String version) {
        public String getVersion() {
            return version;
        }
    }
}
