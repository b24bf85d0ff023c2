// Host stand-in written for this mod, not the host's code: the output folder of a data run.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public record PackOutput(Path root) {
    /** Writes pretty JSON to root/path.json, e.g. path "data/ns/loot_table/x". */
    public void write(String path, JsonElement json) {
        Path file = root.resolve(path + ".json");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
