// Stand-in for the server API, not the server.
package org.bukkit;

public enum Material {
	WRITTEN_BOOK
}
