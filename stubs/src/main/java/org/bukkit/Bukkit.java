// Stand-in for the server API, not the server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.StandInServer;

public final class Bukkit {
	/**
	 * Each new StandInServer overwrites this, while Bukkit.setServer refuses a second server.
	 */
	public static StandInServer server;

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static World getWorld(String name) {
		return server.worlds.get(name);
	}
}
