// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
	public Player player;
	public String message;

	public Player getPlayer() {
		return player;
	}

	public Player getEntity() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Bukkit defines this only on PlayerDeathEvent.
	 */
	public String getDeathMessage() {
		return message;
	}
}
