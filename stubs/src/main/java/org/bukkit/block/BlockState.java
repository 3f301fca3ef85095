// Stand-in for the server API, not the server.
package org.bukkit.block;

public class BlockState {
}
