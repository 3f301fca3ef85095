// Stand-in for the server API, not the server.
package net.minecraft.server.v1_8_R3;

import java.util.List;

public class PlayerConnection {
	private final List<String> log;

	public PlayerConnection(List<String> log) {
		this.log = log;
	}

	public void sendPacket(Packet packet) {
		log.add("packet " + packet);
	}
}
