/*
 * Makes teleport signs: a player writes "[MagicSigns]", "[Teleport]" and a location name, and
 * right-clicking the restyled sign teleports them. Both handlers look up the location through
 * FileManager by the sign's third line. The colored text written at creation is the exact pattern
 * the click handler later matches.
 */
package com.cyrora.listeners;

import com.cyrora.Main;
import com.cyrora.api.FileManager;
import com.cyrora.api.Messages;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class TeleportSign implements Listener {
	
	@EventHandler
	public void onCreate(SignChangeEvent evt) {
		if(!evt.getLine(0).equalsIgnoreCase("[MagicSigns]")) {
			return;
		}
		if(!evt.getLine(1).equalsIgnoreCase("[Teleport]")) {
			return;
		}
		String name = evt.getLine(2);
		File file = FileManager.getLocFile(name);
		if(file.exists()) {
			evt.setLine(0, "");
			evt.setLine(1, "");
			evt.setLine(2, "Wait...");
			// The text set on the event now is overwritten 40 ticks later with the styled lines,
			// through this captured block state.
			final Sign s = (Sign) evt.getBlock().getState();
			Bukkit.getScheduler().runTaskLater(Main.getInst(), new Runnable() {
				
				@Override
				public void run() {
					s.setLine(0, ChatColor.GOLD + "[" + ChatColor.BLUE + "MSigns" + ChatColor.GOLD + "]");
					s.setLine(1, ChatColor.GREEN + "Teleport");
					s.setLine(2, ChatColor.YELLOW + name);
					s.setLine(3, evt.getLine(3));
					s.update();
				}
			}, 40L);
		}
		if(!evt.getLine(0).equalsIgnoreCase("[MagicSigns]")) {
			return;
		}
		if(!file.exists()) {
			evt.setLine(1, ChatColor.RED + "Teleport");
			evt.setLine(2, "");
			if(Main.getInst().getConfig().getBoolean("useErrorMessages")) {
				Messages m = new Messages();
			    m.playerSendHoverMessage(
			    		ChatColor.DARK_RED + "Error with Sign! Click this message", 
			    		ChatColor.RED + "This Location isn't exits! " + ChatColor.GOLD + "Click message to create location", 
			    		"suggest_command", 
			    		"/ms loc create " + name, 
			    		evt.getPlayer());
			}

		}
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent evt) {
		if(evt.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		if(!(evt.getClickedBlock().getState() instanceof Sign)) {
			return;
		}
		Sign s = (Sign) evt.getClickedBlock().getState();
		if(!s.getLine(0).equals(ChatColor.GOLD + "[" + ChatColor.BLUE + "MSigns" + ChatColor.GOLD + "]")) {
			return;
		}
		if(!s.getLine(1).equals(ChatColor.GREEN + "Teleport")) {
			return;
		}
		// Drops the two-character yellow color code prefixed at creation, so "§eSpawn" becomes
		// "Spawn".
		String name = s.getLine(2).substring(2);
		YamlConfiguration yml = FileManager.getLoc(name);
		File f = FileManager.getLocFile(name);
		// A sign whose location file is gone by click time does nothing.
		if(!f.exists()) {
			return;
		}
		// Coordinates are read as integers, so a stored X of 10.7 yields 10.
		Location l = new Location(Bukkit.getWorld(yml.getString("World")), 
				yml.getInt("X"), 
				yml.getInt("Y"), 
				yml.getInt("Z"));
		evt.getPlayer().teleport(l);
	}
}
