// Stand-in for the server API, not the server.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
