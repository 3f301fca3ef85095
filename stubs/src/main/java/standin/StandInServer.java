// Stand-in server, not a Minecraft server: loads a plugin as a server does and lets a person play one player from typed lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	/** What the players saw, in order. */
	public final List<String> log = new ArrayList<>();
	public final PluginManager pluginManager = new PluginManager();
	public final BukkitScheduler scheduler = new BukkitScheduler();
	public final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Block> blocks = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final JavaPlugin plugin;

	/** Reads plugin.yml through the plugin's class loader, creates its main class and enables it, with plugins/<name>/ under folder. */
	@SuppressWarnings("unchecked")
	public StandInServer(ClassLoader loader, File folder) throws Exception {
		worlds.put("world", new World("world"));
		worlds.put("world_nether", new World("world_nether"));
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for(Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			commands.put(command.getKey(), new PluginCommand(command.getKey(), (String) command.getValue().get("usage")));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		File plugins = new File(folder, "plugins");
		plugins.mkdirs();
		plugin.init(new File(plugins, (String) description.get("name")), commands);
		Bukkit.server = this;
		plugin.onEnable();
	}

	/** A player in world at 0 64 0; an op holds every node, others only the nodes given. */
	public CraftPlayer join(String name, boolean op, String... nodes) {
		return new CraftPlayer(name, new Location(worlds.get("world"), 0, 64, 0), op, log, nodes);
	}

	/** Dispatches a command line without its slash, as a server does. */
	public void command(CraftPlayer player, String line) {
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if(command == null) {
			player.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public Block block(World world, int x, int y, int z) {
		String at = world.getName() + " " + x + " " + y + " " + z;
		return blocks.computeIfAbsent(at, key -> new Block(key, log));
	}

	/** The player places a sign and writes its lines; the lines the handlers leave are written to the block. */
	public void sign(CraftPlayer player, Block block, String... lines) {
		block.setLines(new String[] {"", "", "", ""});
		SignChangeEvent event = new SignChangeEvent(block, player, Arrays.copyOf(lines, 4));
		pluginManager.callEvent(event);
		block.setLines(event.getLines());
	}

	public void click(CraftPlayer player, Block block) {
		pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
	}

	public void stop() {
		plugin.onDisable();
	}

	/** One console line, as the README lists them. */
	public void play(CraftPlayer player, String line) {
		String[] words = line.trim().split(" +", 5);
		if(line.startsWith("/")) {
			command(player, line.substring(1));
		} else if(words[0].equals("move") && words.length >= 4) {
			World world = words.length > 4 ? worlds.get(words[4]) : player.getWorld();
			if(world == null) {
				throw new IllegalArgumentException("no world " + words[4]);
			}
			player.location = new Location(world, Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
		} else if(words[0].equals("sign") && words.length >= 4) {
			String[] lines = Arrays.copyOf((words.length > 4 ? words[4] : "").split("\\|", -1), 4);
			for(int i = 0; i < 4; i++) {
				lines[i] = lines[i] == null ? "" : lines[i];
			}
			sign(player, block(player, words), lines);
		} else if(words[0].equals("click") && words.length >= 4) {
			click(player, block(player, words));
		} else if(words[0].equals("wait") && words.length == 2) {
			scheduler.tick(Long.parseLong(words[1]));
		} else {
			log.add("lines: /command, move X Y Z [WORLD], sign X Y Z L1|L2|L3|L4, click X Y Z, wait N");
		}
	}

	private Block block(CraftPlayer player, String[] words) {
		return block(player.getWorld(), Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	/** The console: args[0] is the plugin jar; the server runs in the current folder. */
	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader());
		StandInServer server = new StandInServer(loader, new File(System.getProperty("user.dir")));
		CraftPlayer player = server.join("Steve", true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			int seen = server.log.size();
			try {
				server.play(player, line);
			} catch (RuntimeException e) {
				server.log.add("error: " + e);
			}
			server.log.subList(seen, server.log.size()).forEach(System.out::println);
		}
		server.stop();
	}
}
