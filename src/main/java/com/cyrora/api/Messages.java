/*
 * Sends title, subtitle and clickable hover chat to a player by building raw chat JSON and writing
 * packets to the player's connection. The casts to CraftPlayer and the v1_8_R3 packet classes tie
 * it to that server build. The three title timings come from the config keys TitleAppear,
 * TitleDisplay and TitleDisAppear.
 */
package com.cyrora.api;

import com.cyrora.Main;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Messages {
	
	public void sendTitleMessage(Player player, String message)
	{ 
	CraftPlayer cp = (CraftPlayer)player; 
	// Backslashes are escaped before quotes, so the backslash added for a quote is not doubled.
	// For example, a"b becomes a\"b in the JSON text.
	PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"), Main.getInst().getConfig().getInt("TitleAppear"), Main.getInst().getConfig().getInt("TitleDisplay"), Main.getInst().getConfig().getInt("TitleDisAppear"));
	// The TIMES packet goes out before the title so the client shows it with the configured
	// fade-in, stay and fade-out.
	sendTitleTimes(cp);
	cp.getHandle().playerConnection.sendPacket(title); 
	}
	public void sendSubTitleMessage(Player player, String message)
	{ 
		CraftPlayer cp = (CraftPlayer)player; 
		PacketPlayOutTitle subtitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"), Main.getInst().getConfig().getInt("TitleAppear"), Main.getInst().getConfig().getInt("TitleDisplay"), Main.getInst().getConfig().getInt("TitleDisAppear"));
		sendTitleTimes(cp);
		cp.getHandle().playerConnection.sendPacket(subtitle);
	} 
	private void sendTitleTimes(CraftPlayer cp) {
		cp.getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, null, Main.getInst().getConfig().getInt("TitleAppear"), Main.getInst().getConfig().getInt("TitleDisplay"), Main.getInst().getConfig().getInt("TitleDisAppear")));
	}
	public void playerSendHoverMessage(String message, String showmessage, String action, String value, Player player) {
		// Unlike the title methods, these strings are not escaped, so they must contain no quotes
		// or backslashes. A null action or value is concatenated as the text null.
		IChatBaseComponent comp = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + message + "\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"" + showmessage + "\"},\"clickEvent\":{\"action\":\"" + action + "\",\"value\":\"" + value + "\"}}");
		PacketPlayOutChat chatmessage = new PacketPlayOutChat(comp);
		CraftPlayer cp = (CraftPlayer)player; 
		cp.getHandle().playerConnection.sendPacket(chatmessage);
	}
}
