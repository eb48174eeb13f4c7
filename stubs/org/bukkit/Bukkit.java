// Bukkit API stand-in.
package org.bukkit;

import java.util.logging.Logger;

public class Bukkit {
	private static final Logger logger = Logger.getLogger("Bukkit");

	/**
	 * Returns a fixed static logger, unlike Bukkit's server logger.
	 */
	public static Logger getLogger() {
		return logger;
	}
}
