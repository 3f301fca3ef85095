/*
 * Writes one value into a YAML file per call. Each method reloads the whole file, sets the given
 * path, saves it back, and prints the stack trace if saving fails. Nothing is cached, so every
 * call rereads the file.
 */
package com.cyrora.api;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	 public void addOptionAtString(String name, String value, File file) {
		 YamlConfiguration con = YamlConfiguration.loadConfiguration(file);
		 // A dotted name such as a.b sets a nested key, and the value replaces anything already at
		 // that path.
		 con.set(name, value);
		 try {
			con.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	 }
	 public void addOptionAtInt(String name, int value, File file) {
		 YamlConfiguration con = YamlConfiguration.loadConfiguration(file);
		 con.set(name, value);
		 try {
			con.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	 }
	 public void addOptionAtBoolean(String name, boolean value, File file) {
		 YamlConfiguration con = YamlConfiguration.loadConfiguration(file);
		 con.set(name, value);
		 try {
			con.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	 }
}
