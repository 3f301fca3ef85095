// Stand-in for the server API, not the server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

/** A player whose messages, packets, teleports and items go to the log in the order seen. */
public class CraftPlayer implements Player {
	public Location location;
	private final String name;
	private final boolean op;
	private final Set<String> nodes;
	private final List<String> log;
	private final PlayerInventory inventory;
	private final EntityPlayer handle;

	public CraftPlayer(String name, Location location, boolean op, List<String> log, String... nodes) {
		this.name = name;
		this.location = location;
		this.op = op;
		this.nodes = new HashSet<>(Arrays.asList(nodes));
		this.log = log;
		this.inventory = new PlayerInventory(log);
		this.handle = new EntityPlayer(new PlayerConnection(log));
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public boolean hasPermission(String node) {
		// Here an op passes every node; in Bukkit, nodes declared with default false are still
		// denied to ops.
		return op || nodes.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		log.add("chat " + message);
	}

	@Override
	public Location getLocation() {
		// Returns the stored object itself; Bukkit returns a new Location on each call.
		return location;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean teleport(Location to) {
		location = to;
		log.add("teleport " + to);
		return true;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}
}
