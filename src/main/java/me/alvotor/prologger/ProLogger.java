/*
 * Writes a per-player YAML log in the plugin's data folder, one file per player name, recording
 * deaths, world changes, chat, commands, quits and joins. Each handler builds the file path from
 * the player's name, loads the file, adds one entry keyed by the current time if that event type
 * is switched on in config.yml, then saves the whole file back. Later entries in the same second
 * replace earlier ones, because the key has one-second resolution.
 */
package me.alvotor.prologger;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ProLogger extends JavaPlugin implements Listener {
	
	/**
	 * Reassigned by every handler except onChat, so they only hold whichever player's file was
	 * touched last.
	 */
	public FileConfiguration log;
	public File logfile;
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		// Writes the bundled config.yml if none exists; missing "log.*" switches read as false,
		// which disables that event's entry.
		saveDefaultConfig();
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		logfile = new File(getDataFolder(), e.getEntity().getName() + ".yml");
		log = YamlConfiguration.loadConfiguration(logfile);
		if(getConfig().getBoolean("log.death")) {
			Date now = new Date();
			// The pattern uses hyphens only, so the key has no dots and is stored as a flat
			// top-level entry rather than a nested path.
			SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH-mm-ss");
			log.set(format.format(now), e.getDeathMessage());
		}
		// Saving runs even when the switch is off, rewriting the file with its loaded contents
		// unchanged.
		try {
			log.save(logfile);
		} catch (IOException e1) {
			Bukkit.getLogger().severe(ChatColor.RED + "(!) Could Not Save A File (!)");
		}
	}
	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent e){
	logfile = new File(getDataFolder(), e.getPlayer().getName() + ".yml");
	log = YamlConfiguration.loadConfiguration(logfile);
	Date now = new Date();
	SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH-mm-ss");
	if(getConfig().getBoolean("log.worldchange")) {
	// The event fires after the move, so getWorld() gives the world just entered.
	log.set(format.format(now), "Player Entered World Named " + e.getPlayer().getWorld().getName());
}
	try {
		log.save(logfile);
	} catch (IOException e1) {
		Bukkit.getLogger().severe(ChatColor.RED + "(!) Could Not Save A File (!)");
	}
	
}
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		// Uses locals instead of the shared fields; Bukkit delivers this chat event off the main
		// server thread.
		File logfile = new File(getDataFolder(), e.getPlayer().getName() + ".yml");
		FileConfiguration log = YamlConfiguration.loadConfiguration(logfile);
		Date now = new Date();
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH-mm-ss");
		if(getConfig().getBoolean("log.chat")) {
		log.set(format.format(now), "Chat- <" + e.getMessage() + ">");
		}
		try {
			log.save(logfile);
		} catch (IOException e1) {
			Bukkit.getLogger().severe(ChatColor.RED + "(!) Could Not Save A File (!)");
		}
	}
	@EventHandler
	public void command(PlayerCommandPreprocessEvent e) {
		logfile = new File(getDataFolder(), e.getPlayer().getName() + ".yml");
		log = YamlConfiguration.loadConfiguration(logfile);
		if(getConfig().getBoolean("log.commands")) {
		Date now = new Date();
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH-mm-ss");
		// The message is the full command line as typed, including the leading slash and its
		// arguments.
		log.set(format.format(now), "Command- <" + e.getMessage() + ">");
}
		try {
			log.save(logfile);
		} catch (IOException e1) {
			Bukkit.getLogger().severe(ChatColor.RED + "(!) Could Not Save A File (!)");
		}
	}
	@EventHandler
public void onQuit(PlayerQuitEvent e){
	logfile = new File(getDataFolder(), e.getPlayer().getName() + ".yml");
	log = YamlConfiguration.loadConfiguration(logfile);
	if(getConfig().getBoolean("log.quit")) {
	Date now = new Date();
	SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH-mm-ss");
	log.set(format.format(now), "Player Quit The Game...");
}
	try {
		log.save(logfile);
	} catch (IOException e1) {
		Bukkit.getLogger().severe(ChatColor.RED + "(!) Could Not Save A File (!)");
	}
}
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
	logfile = new File(getDataFolder(), e.getPlayer().getName() + ".yml");
	// Creates an empty file on a player's first join, before the entry below is written to it.
	if(!logfile.exists()){
			try {
				logfile.createNewFile();
				Bukkit.getLogger().info(ChatColor.GREEN + "(!) Created " + e.getPlayer().getName() + "'s File (!)");
			} catch (IOException e1) {
				Bukkit.getLogger().severe(ChatColor.RED + "(!) Could Not Create " + e.getPlayer().getName() + "'s File (!)");
			}
	}
	log = YamlConfiguration.loadConfiguration(logfile);
	if(getConfig().getBoolean("log.join")) {
	Date now = new Date();
	SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH-mm-ss");
	log.set(format.format(now), "Player Joined The Game...");
}
	try {
		log.save(logfile);
	} catch (IOException e1) {
		Bukkit.getLogger().severe(ChatColor.RED + "(!) Could Not Save A File (!)");
	}
	}
}
