/*
 * Runs the plugin inside the stub Server against a fresh temporary plugins folder for each test,
 * enabling it in the @Before step. Each check fires one text line as an event and reads back the
 * YAML file under ProLogger named after the line's second word, so assertions see exactly what the
 * plugin wrote.
 */
package me.alvotor.prologger;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProLoggerTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	Server server = new Server();

	@Before
	public void load() throws Exception {
		server.load(plugins.getRoot());
	}

	Path file(String name) {
		return plugins.getRoot().toPath().resolve("ProLogger/" + name);
	}

	String log(String line) throws Exception {
		server.fire(line);
		// For "PlayerQuitEvent Max" this reads ProLogger/Max.yml.
		return new String(Files.readAllBytes(file(line.split(" ")[1] + ".yml")));
	}

	@Test
	public void enableAndJoin() throws Exception {
		assertTrue(log("PlayerJoinEvent Steve").matches("(\\d\\d-){2}\\d{4} \\d\\d-\\d\\d-\\d\\d: Player Joined The Game...\n"));
	}

	@Test
	public void eachEventLogsItsText() throws Exception {
		assertTrue(log("PlayerQuitEvent Max").endsWith(": Player Quit The Game...\n"));
		assertTrue(log("AsyncPlayerChatEvent Alex hello there").endsWith(": Chat- <hello there>\n"));
		assertTrue(log("PlayerCommandPreprocessEvent Sam /home set").endsWith(": Command- </home set>\n"));
		assertTrue(log("PlayerChangedWorldEvent Kim world_nether").endsWith(": Player Entered World Named world_nether\n"));
		assertTrue(log("PlayerDeathEvent Lee Lee fell").endsWith(": Lee fell\n"));
		// Chat events fired from a second thread must never leak into Steve's join log while that
		// thread runs.
		Thread chat = new Thread(() -> {
			for (int i = 0; i < 50; i++)
				try {
					server.fire("AsyncPlayerChatEvent Alex hi");
				} catch (Exception e) {
				}
		});
		chat.start();
		while (chat.isAlive())
			assertFalse(log("PlayerJoinEvent Steve").contains("Chat"));
	}

	@Test
	public void switchedOff() throws Exception {
		Path config = file("config.yml");
		Files.write(config, new String(Files.readAllBytes(config)).replace("chat: true", "chat: false").getBytes());
		// With chat logging off, the file holds only an empty YAML map.
		assertEquals("{}\n", log("AsyncPlayerChatEvent Ann hi"));
	}

	@Test
	public void saveFailureIsLogged() throws Exception {
		// A directory named Bob.yml makes the save fail, so the quit event must report the failure
		// to the Bukkit logger.
		Files.createDirectory(file("Bob.yml"));
		StringBuilder seen = new StringBuilder();
		// The filter records level and message, then returns false because append never yields
		// null, so nothing is printed.
		Bukkit.getLogger().setFilter(record -> seen.append(record.getLevel() + " " + record.getMessage()) == null);
		server.fire("PlayerQuitEvent Bob");
		assertEquals("SEVERE \u00a7c(!) Could Not Save A File (!)", seen.toString());
	}
}
