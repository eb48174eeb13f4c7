// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.event.player.PlayerEvent;

public class PlayerDeathEvent extends PlayerEvent {
}
