// Stand-in for the server API, not the server.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {
	public enum EnumTitleAction {
		TITLE, SUBTITLE, TIMES
	}

	private final EnumTitleAction action;
	private final IChatBaseComponent text;
	private final int fadeIn, stay, fadeOut;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		this.action = action;
		this.text = text;
		this.fadeIn = fadeIn;
		this.stay = stay;
		this.fadeOut = fadeOut;
	}

	/** What goes to the client: the text for TITLE and SUBTITLE, the three times only for TIMES. */
	@Override
	public String toString() {
		return action + " " + (action == EnumTitleAction.TIMES ? fadeIn + " " + stay + " " + fadeOut : text);
	}
}
