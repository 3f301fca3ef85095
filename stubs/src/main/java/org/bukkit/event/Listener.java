// Stand-in for the server API, not the server.
package org.bukkit.event;

public interface Listener {
}
