// Stand-in for the Bukkit API: a YAML config file over the defaults bundled with the plugin.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final FileConfigurationOptions options = new FileConfigurationOptions();
    /**
     * Keys are matched whole, so a dotted path such as a.b does not reach a nested section, unlike
     * Bukkit, which splits paths on dots.
     */
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;

    public FileConfiguration(File file, InputStream defaults) throws IOException {
        this.defaults = read(defaults);
        values = read(file.exists() ? new FileInputStream(file) : null);
    }

    private static Map<String, Object> read(InputStream in) throws IOException {
        if (in == null) {
            return new LinkedHashMap<>();
        }
        try (InputStream stream = in) {
            Map<String, Object> map = new Yaml().load(stream);
            return map == null ? new LinkedHashMap<>() : map;
        }
    }

    public FileConfigurationOptions options() { return options; }

    /** The file's value, else the default. */
    public Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }

    public String getString(String path) { return Objects.toString(get(path), null); }

    public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public List<?> getList(String path) { return get(path) instanceof List ? (List<?>) get(path) : null; }

    public void save(File file) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        if (options.copyDefaults()) {
            out.putAll(defaults);
        }
        out.putAll(values);
        DumperOptions style = new DumperOptions();
        style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml(style).dump(out).getBytes(StandardCharsets.UTF_8));
    }
}
