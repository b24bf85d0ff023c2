// Host stand-in written for this mod, not the host's code: a config spec and its builder.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The values a mod's config defines, by dotted path (e.g. "Animals.enableThunderBisonSpawns"),
 * with the comments given for values and sections. No file is read or written.
 */
public final class ModConfigSpec {
    private final Map<String, BooleanValue> values;
    private final Map<String, String> comments;

    private ModConfigSpec(Map<String, BooleanValue> values, Map<String, String> comments) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        this.comments = Collections.unmodifiableMap(new LinkedHashMap<>(comments));
    }

    /** Stand-in getter: every value by dotted path, in definition order. */
    public Map<String, BooleanValue> getValues() {
        return values;
    }

    /** Stand-in getter: the comment of a value or section by dotted path, or null. */
    public String getComment(String path) {
        return comments.get(path);
    }

    public static final class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final Map<String, BooleanValue> values = new LinkedHashMap<>();
        private final Map<String, String> comments = new LinkedHashMap<>();
        private String pendingComment;

        /** The comment goes to the next push or define. */
        public Builder comment(String... lines) {
            pendingComment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            currentPath.add(name);
            takeComment(String.join(".", currentPath));
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) {
                throw new IllegalArgumentException("Attempted to pop past the root of the config");
            }
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            String dotted = String.join(".", path);
            takeComment(dotted);
            BooleanValue value = new BooleanValue(path, defaultValue);
            values.put(dotted, value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values, comments);
        }

        private void takeComment(String path) {
            if (pendingComment != null) {
                comments.put(path, pendingComment);
                pendingComment = null;
            }
        }
    }

    /** A boolean setting: its default until set. */
    public static final class BooleanValue {
        private final List<String> path;
        private final boolean defaultValue;
        private boolean value;

        private BooleanValue(List<String> path, boolean defaultValue) {
            this.path = List.copyOf(path);
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public Boolean get() {
            return value;
        }

        /** Stands for a changed config file: a test or the example sets the value. */
        public void set(boolean value) {
            this.value = value;
        }

        public boolean getDefault() {
            return defaultValue;
        }

        public List<String> getPath() {
            return path;
        }
    }
}
