/*
 * Handles the remove subcommand. It deletes a location's file and reports by chat or title, or
 * reports that the location does not exist.
 */
package com.cyrora.cmd;

import com.cyrora.Main;
import com.cyrora.api.FileManager;
import com.cyrora.api.Messages;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RemoveCMD {
	public void locrm(CommandSender sender, Command cmd, String label, String[] args) {
		// Names that leave the Locations folder throw IllegalArgumentException here.
		File f = FileManager.getLocFile(args[2]);
		if(f.exists()) {
			f.delete();
			if(Main.getInst().getConfig().getInt("MsgType") == 0) {
				// sendMessage works for any sender; only the title path below needs a Player.
				sender.sendMessage(FileManager.getMsg().getString("RemoveLoc").replace("&", "§").replace("<name>", args[2]));
			}
			if(Main.getInst().getConfig().getInt("MsgType") == 1) {
				Messages m = new Messages();
				Player p = (Player) sender;
				m.sendTitleMessage(p, FileManager.getMsg().getString("RemoveLoc").replace("&", "§").replace("<name>", args[2]));
			}
		}else {
			// The cast comes before the useErrorMessages check, so a non-player naming a missing
			// location throws even when error messages are off.
			Player p = (Player) sender;
			if(Main.getInst().getConfig().getBoolean("useErrorMessages")) {
				Messages m = new Messages();
				if(Main.getInst().getConfig().getInt("MsgType") == 0) {
					m.playerSendHoverMessage(ChatColor.DARK_RED + "An error occurred with the removing of location! hover here to see more informations!", ChatColor.RED + "Location doesn't exits!", null, null, p);
				}
				if(Main.getInst().getConfig().getInt("MsgType") == 1) {
					m.sendTitleMessage(p, ChatColor.RED + "Location doesn't exits!");
				}
			}
		}
	}
}
