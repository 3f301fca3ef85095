// Stand-in for the server API, not the server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
	Location getLocation();

	World getWorld();

	String getName();

	boolean teleport(Location location);

	PlayerInventory getInventory();
}
