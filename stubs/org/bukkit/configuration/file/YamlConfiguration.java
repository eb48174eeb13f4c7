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
		// Any load failure silently leaves it empty; Bukkit also logs it.
		try (Reader reader = new FileReader(file)) {
			config.map.putAll((Map<?, ?>) new Yaml().load(reader));
		} catch (Exception e) {
		}
		return config;
	}
}
