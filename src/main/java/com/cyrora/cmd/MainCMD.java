package com.cyrora.cmd;

import com.cyrora.Main;
import com.cyrora.api.Messages;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Dispatches the /ms subcommands; a subcommand that ran returns true, every other path false, and
 * each subcommand is guarded by its own permission node.
 */
public class MainCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Without magicsigns.main_cmd nothing is done and only the usage is sent.
		if(cmd.getName().equalsIgnoreCase("ms") && sender.hasPermission("magicsigns.main_cmd")) {
			if(args.length == 0) {
				if(sender instanceof Player && Main.getInst().getConfig().getBoolean("useErrorMessages")) {
					Player p = (Player)sender;
					Messages m = new Messages();
					m.playerSendHoverMessage(ChatColor.DARK_RED + "The entry is not the correct command, hover here to see more informations.", ChatColor.RED + "There was no argument, click here to see the correct command", "suggest_command", "/ms help", p);
				}
				return false;
			}
			if(sender.hasPermission("magicsigns.help_cmd")) {
				if(args[0].equalsIgnoreCase("help")) {
					try {
						new HelpCMD().help(sender, cmd, label, args);
						return true;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// "loc" and "location" are aliases; change, tp, remove and create all read the
			// location name from args[2].
			if(args[0].equalsIgnoreCase("loc") || args[0].equalsIgnoreCase("location")) {
				// One or two arguments, e.g. "/ms loc create", lack the name, so the usage hint is
				// sent whether or not useErrorMessages is set.
				// A sender that is no player gets only the usage.
				if(args.length < 3 && !(sender instanceof Player)) {
					return false;
				}
				if(args.length == 1) {
					Player p = (Player)sender;
					Messages m = new Messages();
					m.playerSendHoverMessage(ChatColor.DARK_RED + "The entry is not the correct command, hover here to see more informations.", ChatColor.RED + "There was no argument, click here to see the correct command", "suggest_command", "/ms help", p);
					return false;
				}
				if(args.length == 2) {
					Player p = (Player)sender;
					Messages m = new Messages();
					m.playerSendHoverMessage(ChatColor.DARK_RED + "The entry is not the correct command, hover here to see more informations.", ChatColor.RED + "There was no argument, click here to see the correct command", "suggest_command", "/ms help", p);
					return false;
				}
				// Exceptions thrown by a subcommand, such as an invalid name, are printed to the
				// console and not reported to the sender.
				if(sender.hasPermission("magicsigns.loc_change")) {
					if(args[1].equalsIgnoreCase("change") || args[1].equalsIgnoreCase("edit")) {
						try {
							new ChangeCMD().locch(sender, cmd, label, args);
							return true;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				if(sender.hasPermission("magicsigns.loc_tp")) {
					if(args[1].equalsIgnoreCase("tp")) {
						try {
							new TpCMD().loctp(sender, cmd, label, args);
							return true;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				if(sender.hasPermission("magicsigns.loc_remove")) {
					if(args[1].equalsIgnoreCase("remove") || args[1].equalsIgnoreCase("delete")) {
						try {
							new RemoveCMD().locrm(sender, cmd, label, args);
							return true;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				if(sender.hasPermission("magicsigns.loc_create")) {
					if(args[1].equalsIgnoreCase("create") || args[1].equalsIgnoreCase("make")) {
						try {
							new CreateCMD().loccr(sender, cmd, label, args);
							return true;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		// Nothing ran: returning false makes Bukkit send the usage text for the command.
		return false;
	}

}
