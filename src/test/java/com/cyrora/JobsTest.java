/*
 * Drives the MagicSigns plugin end to end on StandInServer. Before each test, target/server is
 * emptied. start can write a config.yml, then builds a new server that reads plugin.yml from the
 * test class path, enables the plugin and joins Steve as an op. Tests act through server.command,
 * sign, click and scheduler.tick. They judge the results by the shared server.log, where chat,
 * packets, teleports, items and sign changes land in order, and by the YAML files in the data
 * folder.
 */
package com.cyrora;

import static org.junit.jupiter.api.Assertions.*;

import com.cyrora.api.Config;
import com.cyrora.api.FileManager;
import com.cyrora.api.Messages;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** Each job of the plugin, played on the stand-in server in target/server, emptied before each test. */
class JobsTest {
	/**
	 * Root handed to StandInServer; the plugin's data sits under its plugins folder.
	 */
	static final File DIR = new File("target/server");
	/**
	 * StandInServer names the data folder after the name in plugin.yml, so this path matches only
	 * while that name is MagicSigns.
	 */
	static final File DATA = new File(DIR, "plugins/MagicSigns");
	/**
	 * The exact chat line the usage reply ends with; tests match it by equals or endsWith.
	 */
	static final String USAGE = "chat /ms help | /ms loc <create|change|tp|remove> <name>";
	/**
	 * JSON fragment of a chat text whose click puts /ms help into the player's input.
	 */
	static final String HINT = "\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/ms help\"}";
	StandInServer server;
	/**
	 * Joined as an op, so the stub grants Steve every permission node.
	 */
	CraftPlayer op;

	@BeforeEach
	void empty() throws Exception {
		if(DIR.exists()) {
			try (Stream<Path> files = Files.walk(DIR.toPath())) {
				// Files.walk yields a folder before its contents, so reverse order deletes
				// children first; File.delete fails on a non-empty folder, and its false result is
				// ignored.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}

	@AfterEach
	void stop() {
		// Disables the last server started; a test that restarts stops the earlier one itself.
		server.stop();
	}

	void start(String config) throws Exception {
		// With null the folder stays as it is, so a restart within one test keeps what the first
		// run wrote.
		if(config != null) {
			DATA.mkdirs();
			// Written before the plugin is enabled, so onEnable already finds these values.
			Files.write(new File(DATA, "config.yml").toPath(), config.getBytes());
		}
		// Each start brings an empty log and points Bukkit.server at the new server.
		server = new StandInServer(getClass().getClassLoader(), DIR);
		op = server.join("Steve", true);
	}

	String log() {
		// Joining with newlines lets one equals check both the lines and their order.
		return String.join("\n", server.log);
	}

	YamlConfiguration loc(String name) {
		// A missing file loads empty, so a removed location reads null strings and zero numbers.
		return YamlConfiguration.loadConfiguration(new File(DATA, "Locations/" + name + ".yml"));
	}

	@Test
	void enableMakesFoldersAndKeepsMsg() throws Exception {
		start(null);
		assertTrue(new File(DATA, "Locations").isDirectory());
		YamlConfiguration msg = YamlConfiguration.loadConfiguration(new File(DATA, "msg.yml"));
		assertEquals("&6Created New Location &c<name>", msg.getString("CreateLoc"));
		assertEquals("&6Done!", msg.getString("ChangeLoc"));
		assertEquals("&cRemoved &6<name>", msg.getString("RemoveLoc"));
		assertEquals("&6Teleported You to &c<name>", msg.getString("TeleportLoc"));
		assertEquals(70, YamlConfiguration.loadConfiguration(new File(DATA, "config.yml")).getInt("TitleDisplay"));
		server.stop();
		Files.write(new File(DATA, "msg.yml").toPath(), "CreateLoc: '&aSaved <name>'\n".getBytes());
		start(null);
		server.command(op, "ms loc create home");
		// A single line, since the restart brought a new log.
		assertEquals("chat \u00a7aSaved home", log());
		assertEquals("CreateLoc: '&aSaved <name>'\n", new String(Files.readAllBytes(new File(DATA, "msg.yml").toPath())));
	}

	@Test
	void missingArgumentsGiveTheHint() throws Exception {
		start(null);
		server.command(op, "ms");
		// With the default config the reply is a CHAT packet carrying HINT, followed by the usage
		// line.
		assertTrue(log().startsWith("packet CHAT {") && log().contains(HINT) && log().endsWith(USAGE), log());
		server.stop();
		start("useErrorMessages: false\n");
		server.command(op, "ms");
		// useErrorMessages false drops the packet and leaves only the usage line.
		assertEquals(USAGE, log());
		server.command(op, "ms loc create");
		// In this mode a missing name after loc create still brings the hint.
		assertTrue(log().contains(HINT), log());
	}

	@Test
	void helpGivesTheBookOnlyWithItsNode() throws Exception {
		start(null);
		// Holding only magicsigns.main_cmd gives the usage line, not a book.
		server.command(server.join("Alex", false, "magicsigns.main_cmd"), "ms help");
		assertEquals(USAGE, log());
		server.command(server.join("Alex", false, "magicsigns.main_cmd", "magicsigns.help_cmd"), "ms help");
		// The earlier usage line is still in the log, hence contains.
		assertTrue(log().contains("item WRITTEN_BOOK name: \u00a7bMagicSigns Help, author: MagicSigns, pages: [\u00a7aMagic Signs Plugin Help"), log());
		assertTrue(log().contains(", \u00a7aMagic Signs Sign Help"), log());
	}

	@Test
	void locationsAreCreatedChangedUsedAndRemoved() throws Exception {
		start(null);
		// Alex holds only magicsigns.loc_create, and no location file appears.
		server.command(server.join("Alex", false, "magicsigns.loc_create"), "ms loc create home");
		assertFalse(new File(DATA, "Locations/home.yml").exists());
		// make stores Steve's join position, world 0 64 0, just as create does.
		server.command(op, "ms loc make home");
		YamlConfiguration home = loc("home");
		assertEquals("Steve home world 0 64 0", home.getString("Author") + " " + home.getString("Name") + " " + home.getString("World") + " " + home.getInt("X") + " " + home.getInt("Y") + " " + home.getInt("Z"));
		assertTrue(log().contains("chat \u00a76Created New Location \u00a7chome"), log());
		// Moving Steve first shows that a refused create keeps the stored world.
		op.location = new Location(Bukkit.getWorld("world_nether"), 5, 70, -3);
		server.command(op, "ms loc create home");
		assertTrue(log().contains("This location already exits!"), log());
		assertEquals("world", loc("home").getString("World"));
		// edit overwrites the stored place with Steve's current position.
		server.command(op, "ms loc edit home");
		assertEquals("world_nether 5 70 -3", loc("home").getString("World") + " " + loc("home").getInt("X") + " " + loc("home").getInt("Y") + " " + loc("home").getInt("Z"));
		assertTrue(log().contains("chat \u00a76Done!"), log());
		server.command(op, "ms loc change away");
		assertFalse(new File(DATA, "Locations/away.yml").exists());
		op.location = new Location(Bukkit.getWorld("world"), 0, 0, 0);
		// A cleared log lets the next check prove that tp to a missing name sends nothing.
		server.log.clear();
		server.command(op, "ms loc tp away");
		assertEquals("", log());
		server.command(op, "ms loc tp home");
		assertEquals("world_nether -3", op.getWorld().getName() + " " + op.getLocation().getBlockZ());
		// The teleport is logged before its chat line.
		assertTrue(log().contains("teleport world_nether 5 70 -3\nchat \u00a76Teleported You to \u00a7chome"), log());
		server.log.clear();
		server.command(op, "ms loc delete home");
		assertEquals("chat \u00a7cRemoved \u00a76home", log());
		assertFalse(new File(DATA, "Locations/home.yml").exists());
		server.command(op, "ms loc remove home");
		assertTrue(log().contains("An error occurred with the removing of location!"), log());
	}

	@Test
	void titlesTakeTheConfigTimes() throws Exception {
		// MsgType 1 turns messages into titles timed by this config.
		start("MsgType: 1\nuseErrorMessages: true\nTitleAppear: 1\nTitleDisplay: 2\nTitleDisAppear: 3\n");
		server.command(op, "ms loc create home");
		// TIMES comes before TITLE, carrying appear 1, display 2 and disappear 3.
		assertEquals("packet TIMES 1 2 3\npacket TITLE {\"text\":\"\u00a76Created New Location \u00a7chome\"}", log());
	}

	@Test
	void signsTeleport() throws Exception {
		start(null);
		server.command(op, "ms loc create home");
		op.location = new Location(Bukkit.getWorld("world"), 9, 70, 9);
		server.log.clear();
		server.sign(op, server.block(op.getWorld(), 1, 64, 1), "[MagicSigns]", "[Teleport]", "home", "");
		// At 39 ticks the sign still shows Wait... on its third line.
		server.scheduler.tick(39);
		assertTrue(log().endsWith("||Wait...|"), log());
		// The 40th tick runs the delayed task that writes the finished sign.
		server.scheduler.tick(1);
		assertTrue(log().endsWith("\u00a76[\u00a79MSigns\u00a76]|\u00a7aTeleport|\u00a7ehome|"), log());
		// Neither a block without a sign nor a sign whose second line is [Other] moves Steve, who
		// stays at X 9.
		server.click(op, server.block(op.getWorld(), 2, 64, 2));
		server.sign(op, server.block(op.getWorld(), 3, 64, 3), "[MagicSigns]", "[Other]", "home", "");
		server.click(op, server.block(op.getWorld(), 3, 64, 3));
		assertEquals(9, op.getLocation().getBlockX());
		server.click(op, server.block(op.getWorld(), 1, 64, 1));
		assertEquals("world 0 64 0", op.getLocation().toString());
		server.log.clear();
		server.sign(op, server.block(op.getWorld(), 4, 64, 4), "[MagicSigns]", "[Teleport]", "nowhere", "");
		// A missing location brings a clickable suggestion of /ms loc create nowhere, and the sign
		// keeps [MagicSigns], shows Teleport in red and loses the name.
		assertTrue(log().contains("\"value\":\"/ms loc create nowhere\""), log());
		assertTrue(log().endsWith("[MagicSigns]|\u00a7cTeleport||"), log());
	}

	@Test
	void namesStayInsideLocations() throws Exception {
		start(null);
		File config = new File(DATA, "config.yml");
		byte[] before = Files.readAllBytes(config.toPath());
		server.command(op, "ms loc create ../config");
		// A name holding ../ must not reach config.yml, which stays byte for byte the same.
		assertArrayEquals(before, Files.readAllBytes(config.toPath()));
		assertThrows(IllegalArgumentException.class, () -> FileManager.getLocFile("../config"));
		// Canonical files are compared so that relative parts of the paths do not matter.
		assertEquals(new File(DATA, "Locations/home.yml").getCanonicalFile(), FileManager.getLocFile("home").getCanonicalFile());
	}

	@Test
	void apiSendsSubtitlesAndWritesOptions() throws Exception {
		start(null);
		new Messages().sendSubTitleMessage(op, "hi");
		// Default times 10 70 20; 70 is the TitleDisplay checked in the first test.
		assertEquals("packet TIMES 10 70 20\npacket SUBTITLE {\"text\":\"hi\"}", log());
		File file = new File(DATA, "options.yml");
		Files.write(file.toPath(), "keep: 1\n".getBytes());
		// Each add keeps the keys already in the file, as keep: 1 shows.
		new Config().addOptionAtString("text", "a", file);
		new Config().addOptionAtInt("number", 3, file);
		new Config().addOptionAtBoolean("flag", true, file);
		YamlConfiguration options = YamlConfiguration.loadConfiguration(file);
		assertEquals("1 a 3 true", options.getInt("keep") + " " + options.getString("text") + " " + options.getInt("number") + " " + options.getBoolean("flag"));
	}
}
