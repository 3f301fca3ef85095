// Stand-in for the server API, not the server.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(PlayerConnection playerConnection) {
		this.playerConnection = playerConnection;
	}
}
