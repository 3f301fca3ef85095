/*
 * Gives the player a written book with two help pages, one listing the ms subcommands and one
 * describing the sign layout.
 */
package com.cyrora.cmd;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class HelpCMD {
	public void help(CommandSender sender, Command cmd, String label, String[] args) {
		// The cast requires a Player; MainCMD catches the exception a console sender causes.
		Player p = (Player)sender;
		ItemStack is = new ItemStack(Material.WRITTEN_BOOK);
		// The meta of a WRITTEN_BOOK item is a BookMeta, so this cast holds.
		BookMeta m = (BookMeta) is.getItemMeta();
		m.setPages(Arrays.asList(ChatColor.GREEN + "Magic Signs Plugin Help\n" + ChatColor.GOLD + "/ms help - It gives this book\n" + ChatColor.GOLD + "/ms loc create <name> - This creates new locations with the selected name\n" + ChatColor.GOLD + "/ms loc remove <name> - This removes location\n" + ChatColor.GOLD + "/ms loc change <name> - It repositions location\n" + ChatColor.GOLD + "/ms loc tp <name> - It teleport to the location", ChatColor.GREEN + "Magic Signs Sign Help\n" + ChatColor.AQUA + "To create locations are a must on a sign:\n" + " the first line: [MagicSigns]\n" + " second line: [Teleport]\n" + " The third line: <location name>"));
		m.setDisplayName(ChatColor.AQUA + "MagicSigns Help");
		m.setAuthor("MagicSigns");
		is.setItemMeta(m);
		// addItem fills free slots. If the book does not fit, it stays in the returned map and the
		// player does not get it.
		p.getInventory().addItem(is);
	}
}
