/*
 * Handles the tp subcommand. It reads a location file, teleports the sender there, and reports by
 * chat or title; a missing file gives no feedback.
 */
package com.cyrora.cmd;

import com.cyrora.Main;
import com.cyrora.api.FileManager;
import com.cyrora.api.Messages;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class TpCMD {
	public void loctp(CommandSender sender, Command cmd, String label, String[] args) {
		File f = FileManager.getLocFile(args[2]);
		if(f.exists()) {
			YamlConfiguration yml = FileManager.getLoc(args[2]);
			// The stored block coordinates give the block's corner rather than its centre, and yaw
			// and pitch stay 0.
			Location loc = new Location(Bukkit.getWorld(yml.getString("World")), yml.getInt("X"), yml.getInt("Y"), yml.getInt("Z"));
			Player p = (Player)sender;
			p.teleport(loc);
			if(Main.getInst().getConfig().getInt("MsgType") == 0) {
				// <name> is substituted before & becomes §, so an & in the name also turns into a
				// colour code here, unlike in create and remove.
				p.sendMessage(FileManager.getMsg().getString("TeleportLoc").replace("<name>", args[2]).replace("&", "§" ));
			}
			if(Main.getInst().getConfig().getInt("MsgType") == 1) {
				Messages m = new Messages();
				m.sendTitleMessage(p, FileManager.getMsg().getString("TeleportLoc").replace("<name>", args[2]).replace("&", "§" ));
			}
		}
	}
}
