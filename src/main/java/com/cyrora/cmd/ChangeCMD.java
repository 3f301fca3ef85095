/*
 * Handles the change subcommand. It moves an existing location file to the sender's current block
 * position and world, then reports the outcome by chat or title depending on MsgType.
 */
package com.cyrora.cmd;

import com.cyrora.Main;
import com.cyrora.api.FileManager;
import com.cyrora.api.Messages;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ChangeCMD {
	public void locch(CommandSender sender, Command cmd, String label, String[] args) throws IOException {
		// The cast fails for a non-player; MainCMD catches that exception and returns false.
		Player p = (Player) sender;
		// Block coordinates are floored, so an x of -0.5 is stored as -1.
		int newX = p.getLocation().getBlockX();
		int newY = p.getLocation().getBlockY();
		int newZ = p.getLocation().getBlockZ();
		String newWorld = p.getLocation().getWorld().getName();
		// getLocFile throws for names that leave the Locations folder.
		File f = FileManager.getLocFile(args[2]);
		YamlConfiguration yml = FileManager.getLoc(args[2]);
		// Error feedback is sent only when useErrorMessages is on, and only for MsgType 0 or 1.
		if(!f.exists()) {
			if(Main.getInst().getConfig().getBoolean("useErrorMessages")) {
				Messages m = new Messages();
				if(Main.getInst().getConfig().getInt("MsgType") == 0) {
					m.playerSendHoverMessage(ChatColor.DARK_RED + "An error occurred with the editing of location! hover here to see more informations!", ChatColor.RED + "Location doesn't exits!", null, null, p);
				}
				if(Main.getInst().getConfig().getInt("MsgType") == 1) {
					m.sendTitleMessage(p, ChatColor.RED + "Location doesn't exits!");
				}
			}
		}
		 else {
			 // yml was loaded from the existing file, so Author and Name are kept and only World,
			 // X, Y and Z change.
			 yml.set("World", newWorld);
			 yml.set("X", newX);
			 yml.set("Y", newY);
			 yml.set("Z", newZ);
			 yml.save(f);
			 if(Main.getInst().getConfig().getInt("MsgType") == 0) {
				 // Replacing & with § turns the message file's colour codes into ones the client
				 // shows.
				 p.sendMessage(FileManager.getMsg().getString("ChangeLoc").replace("&", "§"));
			 }
			 if(Main.getInst().getConfig().getInt("MsgType") == 1) {
				 Messages m = new Messages();
				 m.sendTitleMessage(p, FileManager.getMsg().getString("ChangeLoc").replace("&", "§"));
			 }
		 }
	}
}
