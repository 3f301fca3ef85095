// Stand-in for the server API, not the server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Top-level keys of one YAML file. */
public class YamlConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();

	/** A missing or unreadable file loads empty. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration con = new YamlConfiguration();
		if(file.isFile()) {
			try (InputStream in = Files.newInputStream(file.toPath())) {
				Map<String, Object> read = new Yaml().load(in);
				if(read != null) {
					con.values.putAll(read);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return con;
	}

	public void set(String path, Object value) {
		// The path is one whole top-level key here; Bukkit splits it at each dot into nested
		// sections.
		values.put(path, value);
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// No parent folders are made here, unlike Bukkit's save, which creates them.
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, out);
		}
	}
}
