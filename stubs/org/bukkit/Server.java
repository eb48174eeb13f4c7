// Bukkit API stand-in: a plain server. It loads the plug-in that plugin.yml names into plugins/,
// then fires each console line, "<event> <player> [text]", e.g. "PlayerJoinEvent Steve".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File("plugins"));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;)
			server.fire(line);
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
		Class<?> type;
		try {
			type = Class.forName("org.bukkit.event.player." + part[0]);
		} catch (ClassNotFoundException e) {
			type = Class.forName("org.bukkit.event.entity." + part[0]);
		}
		String world = type == PlayerChangedWorldEvent.class ? text : "world";
		PlayerEvent event = (PlayerEvent) type.newInstance();
		event.player = new Player(part[1], () -> world);
		event.message = text;
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == type)
					method.invoke(listener, event);
	}

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
}
