// Stand-in for the server API, not the server.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
	private final IChatBaseComponent text;

	public PacketPlayOutChat(IChatBaseComponent text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return "CHAT " + text;
	}
}
