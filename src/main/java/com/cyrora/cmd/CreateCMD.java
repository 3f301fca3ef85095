/*
 * Handles the create subcommand. It writes a new location file with the author, name, world and
 * block coordinates of the sender, and refuses names that already have a file.
 */
package com.cyrora.cmd;

import com.cyrora.Main;
import com.cyrora.api.FileManager;
import com.cyrora.api.Messages;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CreateCMD {
	public void loccr(CommandSender sender, Command cmd, String label, String[] args) throws IOException {
		Player p = (Player) sender;
		int x = p.getLocation().getBlockX();
		int y = p.getLocation().getBlockY();
		int z = p.getLocation().getBlockZ();
		String world = p.getWorld().getName();
		File f = FileManager.getLocFile(args[2]);
		// The file does not exist yet in the success branch, so this configuration starts empty.
		YamlConfiguration con = FileManager.getLoc(args[2]);
		if(!f.exists()) {
			// The file is created empty first and then filled by con.save.
			f.createNewFile();
			con.set("Author", p.getName());
			con.set("Name", args[2]);
			con.set("World", world);
			con.set("X", x);
			con.set("Y", y);
			con.set("Z", z);
			con.save(f);
			if(Main.getInst().getConfig().getInt("MsgType") == 0) {
				// & becomes § before <name> is substituted, so any & typed in the name stays
				// literal.
				p.sendMessage(FileManager.getMsg().getString("CreateLoc").replace("&", "§").replace("<name>", args[2]));
			}
			if(Main.getInst().getConfig().getInt("MsgType") == 1) {
				Messages m = new Messages();
				m.sendTitleMessage(p, FileManager.getMsg().getString("CreateLoc").replace("&", "§").replace("<name>", args[2]));
			}
		} else {
			// With useErrorMessages off, an existing name leads to no feedback at all.
			Messages m = new Messages();
			if(Main.getInst().getConfig().getBoolean("useErrorMessages")) {
				if(Main.getInst().getConfig().getInt("MsgType") == 0) {
					m.playerSendHoverMessage(ChatColor.DARK_RED + "An error occurred with the creation of location! hover here to see more informations!", ChatColor.RED + "This location already exits!", null, null, p);
				}
				if(Main.getInst().getConfig().getInt("MsgType") == 1) {
					m.sendTitleMessage(p, ChatColor.RED + "This Location alredy exits!");
				}
			}
		}
	}
}
