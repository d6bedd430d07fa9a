/*
 * Stand-in for Forge's ForgeConfigSpec, written for this project so it can be built and tested
 * without Forge. It carries only what the mod's config class calls: a builder that records
 * sectioned values with defaults, and loading of those values from a night-config TOML file.
 */
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = Collections.unmodifiableList(new ArrayList<>(values));
    }

    /** Reads every value at its path; anything missing, mistyped or out of range keeps its default. */
    public void setConfig(CommentedConfig config) {
        // Forge's setConfig also corrects invalid entries in the given config and saves it when it
        // is file-backed, but this stub only copies each value, or its default, into memory.
        for (ConfigValue<?> value : values) {
            value.readFrom(config);
        }
    }

    /** Loads the TOML file if it exists; a missing file leaves every value as it is. */
    public void load(Path file) {
        if (!Files.exists(file)) {
            return;
        }
        CommentedFileConfig fileConfig = CommentedFileConfig.of(file);
        try {
            fileConfig.load();
            setConfig(fileConfig);
        } finally {
            fileConfig.close();
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> defined = new ArrayList<>();
        private String[] pendingComment = new String[0];

        public Builder comment(String... lines) {
            pendingComment = lines.clone();
            return this;
        }

        public Builder push(String name) {
            section.add(name);
            // Forge attaches a pending comment to the section being pushed, but this stub discards
            // it.
            pendingComment = new String[0];
            return this;
        }

        public Builder pop() {
            if (section.isEmpty()) {
                // Forge throws IllegalArgumentException when popping more levels than were pushed,
                // unlike the IllegalStateException here.
                throw new IllegalStateException("pop() without a matching push()");
            }
            section.remove(section.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return register(new BooleanValue(pathOf(name), defaultValue, pendingComment));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return register(new IntValue(pathOf(name), defaultValue, min, max, pendingComment));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return register(new DoubleValue(pathOf(name), defaultValue, min, max, pendingComment));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue,
                                                             Predicate<Object> elementValidator) {
            Function<Object, List<? extends T>> reader = raw -> {
                if (!(raw instanceof List<?> list) || !list.stream().allMatch(elementValidator)) {
                    return null;
                }
                @SuppressWarnings("unchecked")
                List<? extends T> checked = (List<? extends T>) List.copyOf(list);
                return checked;
            };
            return register(new ConfigValue<>(pathOf(name), defaultValue, reader, pendingComment));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(defined);
        }

        private List<String> pathOf(String name) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            return path;
        }

        private <V extends ConfigValue<?>> V register(V value) {
            defined.add(value);
            pendingComment = new String[0];
            return value;
        }
    }

    /** A single entry: its dotted path, its default, and the value currently in effect. */
    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Function<Object, T> reader;
        private final List<String> comment;
        private T current;

        ConfigValue(List<String> path, T defaultValue, Function<Object, T> reader, String[] comment) {
            this.path = List.copyOf(path);
            this.defaultValue = defaultValue;
            this.reader = reader;
            this.comment = List.of(comment);
            this.current = defaultValue;
        }

        /**
         * Forge throws IllegalStateException when a value is read before its config is loaded, but
         * this stub returns the default from construction.
         */
        public T get() { return current; }

        public void set(T value) { current = value; }

        public T getDefault() { return defaultValue; }

        public List<String> getPath() { return path; }

        public String getDottedPath() { return String.join(".", path); }

        public List<String> getComment() { return comment; }

        void readFrom(CommentedConfig config) {
            T read = reader.apply(config.get(path));
            current = read != null ? read : defaultValue;
        }

        @Override
        public String toString() { return getDottedPath() + "=" + current; }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max, String[] comment) {
            super(path, defaultValue, raw -> {
                if (!(raw instanceof Number n) || n.doubleValue() != Math.rint(n.doubleValue())) {
                    return null;
                }
                double d = n.doubleValue();
                return d >= min && d <= max ? (int) d : null;
            }, comment);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max, String[] comment) {
            super(path, defaultValue, raw -> {
                if (!(raw instanceof Number n)) {
                    return null;
                }
                double d = n.doubleValue();
                return d >= min && d <= max ? d : null;
            }, comment);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String[] comment) {
            super(path, defaultValue, raw -> raw instanceof Boolean b ? b : null, comment);
        }
    }
}
