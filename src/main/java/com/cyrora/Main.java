/*
 * Bukkit entry point for the plugin. On enable it publishes the instance, creates the data and
 * Locations folders and the message file, writes the default config, and registers the sign
 * listener and the ms command executor.
 */
package com.cyrora;

import com.cyrora.api.FileManager;
import com.cyrora.cmd.MainCMD;
import com.cyrora.listeners.TeleportSign;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private static Main inst;
	@Override
	public void onEnable() {
		// This must run before FileManager is first touched, because that class's static fields
		// call getInst() when it loads.
		inst = this;
		FileManager fm = new FileManager();
		// The data folder comes first because mkdir creates no parents and Locations lives inside
		// it.
		fm.checkDataFolder();
		fm.checkLocations();
		FileManager.checkMsg();
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(new TeleportSign(), this);
		getCommand("ms").setExecutor(new MainCMD());
		
		
	}
	@Override
	public void onDisable() {
		inst = null;
	}
	public static Main getInst() {
		return inst;
	}
}
