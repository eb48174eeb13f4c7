// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	protected final Map<Object, Object> map = new LinkedHashMap<>();

	public boolean getBoolean(String path) {
		Object value = map;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return Boolean.TRUE.equals(value);
	}

	/**
	 * Stores the whole path as one top-level key; Bukkit splits dotted paths into nested sections.
	 */
	public void set(String path, Object value) {
		if (value == null)
			map.remove(path);
		else
			map.put(path, value);
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(map).getBytes());
	}
}
