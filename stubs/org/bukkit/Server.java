// Bukkit API stand-in: a plain server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File("plugins"));
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine())
			server.fire(console.nextLine());
	}

	public void load(File plugins) throws Exception {
		Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.server = this;
		plugin.dataFolder = new File(plugins, (String) description.get("name"));
		plugin.onEnable();
	}

	public void fire(String line) throws Exception {
		String[] part = line.split(" ", 3);
		String text = part.length > 2 ? part[2] : null;
		Class<?> type = Class.forName("org.bukkit.event." + (part[0].equals("PlayerDeathEvent") ? "entity." : "player.") + part[0]);
		PlayerEvent event = (PlayerEvent) type.newInstance();
		event.player = new Player(part[1], () -> text);
		event.message = text;
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == type)
					method.invoke(listener, event);
	}

	/**
	 * Bukkit returns a separate PluginManager here, not the server.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * Ignores the plugin argument, whereas Bukkit ties each listener to its plugin for
	 * unregistering on disable.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
}
