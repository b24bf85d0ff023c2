// Host stand-in written for this mod, not the host's code: a config spec and its builder.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The values a config defines, by dotted path (e.g. "Animals.enableThunderBisonSpawns"); no file. */
public record ModConfigSpec(Map<String, BooleanValue> values) {
    public static final class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<String, BooleanValue> values = new LinkedHashMap<>();

        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            BooleanValue value = new BooleanValue();
            value.value = defaultValue;
            values.put(String.join(".", path) + "." + name, value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    /** A boolean setting: its default until set (a test or the example stands for a changed file). */
    public static final class BooleanValue {
        private boolean value;

        public Boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }
}
