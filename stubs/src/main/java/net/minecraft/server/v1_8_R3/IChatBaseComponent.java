// Stand-in for the server API, not the server.
package net.minecraft.server.v1_8_R3;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/** A chat text as the JSON it was parsed from. */
public class IChatBaseComponent {
	private final JsonElement json;

	private IChatBaseComponent(JsonElement json) {
		this.json = json;
	}

	@Override
	public String toString() {
		return json.toString();
	}

	public static class ChatSerializer {
		/** Parses the JSON; malformed JSON throws. */
		public static IChatBaseComponent a(String json) {
			return new IChatBaseComponent(new Gson().fromJson(json, JsonElement.class));
		}
	}
}
