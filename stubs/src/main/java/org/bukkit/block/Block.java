// Stand-in for the server API, not the server.
package org.bukkit.block;

import java.util.Arrays;
import java.util.List;

/** A block at one place; it holds a sign when it has lines. */
public class Block {
	private final String at;
	private final List<String> log;
	private String[] lines;

	public Block(String at, List<String> log) {
		this.at = at;
		this.log = log;
	}

	public BlockState getState() {
		return lines == null ? new BlockState() : new Sign(this, lines.clone());
	}

	/** Makes this block a sign with these lines; a change is logged as the player sees it. */
	public void setLines(String[] newLines) {
		if(!Arrays.equals(lines, newLines)) {
			lines = newLines.clone();
			log.add("sign " + at + ": " + String.join("|", lines));
		}
	}
}
