/*
 * Owns the plugin's files: the data folder, the Locations folder with one YAML file per named
 * location, and msg.yml. Location files are resolved and read on demand. The message configuration
 * is held in the shared static wC, which checkMsg fills at startup and getMsg, saveMsg and
 * reloadMsg use afterwards.
 */
package com.cyrora.api;

import com.cyrora.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	/**
	 * These initializers run on the class's first use, so Main's instance must already be set.
	 */
	private static File df = Main.getInst().getDataFolder();
	private static File locations = new File(df, "Locations");
	private static File messages = new File(df, "msg.yml");
	private static YamlConfiguration wC;
	public void checkLocations() {
		if(!locations.exists()) {
			locations.mkdir();
			System.out.println("[WSigns]Create new Locations Folder Finished!");
		}
	}
	public void checkDataFolder() {
		if(!df.exists()) {
			df.mkdir();
			System.out.println("[WSigns]Create new Data Folder Finished!");
		}
	}
	public static File getMsgFile() {
		return messages;
	}
	/**
	 * Maps a location name to Locations/name.yml and rejects any name whose canonical path leaves
	 * that folder. For example, "spawn" gives Locations/spawn.yml, while "../msg" resolves to the
	 * data folder's msg.yml and throws IllegalArgumentException. A failure to resolve the path is
	 * rethrown the same way.
	 */
	public static File getLocFile(String s) {
		File base = new File(Main.getInst().getDataFolder() + File.separator + "Locations");
		File file = new File(base, s + ".yml");
		try {
			File canonicalBase = base.getCanonicalFile();
			File canonicalFile = file.getCanonicalFile();
			if(canonicalFile.equals(canonicalBase) || !canonicalFile.toPath().startsWith(canonicalBase.toPath())) {
				throw new IllegalArgumentException("Invalid location name: " + s);
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Invalid location name: " + s, e);
		}
		return file;
	}
	/**
	 * The name goes through getLocFile's check, so a bad name throws here as well.
	 */
	public static YamlConfiguration getLoc(String s) {
		File uFile = getLocFile(s);
		return YamlConfiguration.loadConfiguration(uFile);
	}
	public static void saveLoc(File uFile, YamlConfiguration uYml) {
			try {
				uYml.save(uFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	/**
	 * Default messages are written only when msg.yml is missing, so edits to an existing file are
	 * kept. The reload at the end always refreshes wC from disk.
	 */
	public static void checkMsg() {
		if(!messages.exists()) {
			try {
				messages.createNewFile();
				wC = YamlConfiguration.loadConfiguration(messages);
				wC.set("CreateLoc", "&6Created New Location &c<name>");
				wC.set("ChangeLoc", "&6Done!");
				wC.set("RemoveLoc", "&cRemoved &6<name>");
				wC.set("TeleportLoc", "&6Teleported You to &c<name>");
				try {
					wC.save(messages);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		wC = YamlConfiguration.loadConfiguration(messages);
	}
	/**
	 * wC is set only by checkMsg or reloadMsg, so one of them must run first.
	 */
	public static void saveMsg() {
		try {
			wC.save(messages);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static YamlConfiguration getMsg() {
		return wC;
	}
	public static void reloadMsg() {
		wC = YamlConfiguration.loadConfiguration(messages);
	}
}
