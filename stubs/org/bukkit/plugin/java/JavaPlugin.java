// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	public Server server;
	public File dataFolder;

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public void saveDefaultConfig() {
		File config = new File(dataFolder, "config.yml");
		if (!config.exists())
			try {
				dataFolder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
	}

	public FileConfiguration getConfig() {
		// Rereads the file on each call; Bukkit caches it until reloadConfig.
		return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}
}
