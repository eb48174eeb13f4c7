// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = new FileReader(file)) {
			Object loaded = new Yaml().load(reader);
			if (loaded instanceof Map)
				config.map.putAll((Map<?, ?>) loaded);
		} catch (Exception e) {
		}
		return config;
	}
}
