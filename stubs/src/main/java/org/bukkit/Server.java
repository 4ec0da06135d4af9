// Stand-in for the Bukkit server: it loads a plug-in and runs a small world.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;
import org.getspout.spoutapi.Spout;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final List<World> worlds = new ArrayList<>(Arrays.asList(new World("world")));
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<Object, JavaPlugin> commands = new HashMap<>();

	public List<World> getWorlds() { return worlds; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }

	public World getWorld(String name) {
		return worlds.stream().filter(world -> world.getName().equals(name)).findFirst().orElse(null);
	}

	/** Loads and enables the plug-in named by main: in the plugin.yml the loader holds, Spout first where it depends on it. */
	public void load(ClassLoader loader) throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		if (((List<?>) yml.getOrDefault("depend", Collections.emptyList())).contains("Spout")) {
			enable(new Spout());
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		for (Object command : ((Map<?, ?>) yml.getOrDefault("commands", Collections.emptyMap())).keySet()) {
			commands.put(command, plugin);
		}
		enable(plugin);
	}

	private void enable(JavaPlugin plugin) {
		plugin.setServer(this);
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** Disables the plug-ins, the last enabled first. */
	public void disable() {
		for (int i = plugins.size() - 1; i >= 0; i--) {
			plugins.get(i).onDisable();
		}
	}

	/** Runs a command line, if a plugin.yml declares its command. */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		JavaPlugin plugin = commands.get(words[0]);
		if (plugin == null) {
			System.out.println("Unknown command: /" + words[0]);
		} else {
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** The player drops an item at its feet, and the plug-ins hear of it. */
	public Item drop(Player player, ItemStack stack) {
		Item item = player.getLocation().getWorld().dropItem(player.getLocation(), stack);
		pluginManager.callEvent(new PlayerDropItemEvent(player, item));
		return item;
	}

	/** Each tick runs the tasks that are due, then moves the falling blocks. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
			for (World world : worlds) {
				world.tick();
			}
		}
	}

	/** Loads the plug-in jar named first, lets a player use it in a small world and prints what it did. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		World world = server.getWorld("world");
		// A floor, a wall three blocks ahead of the player, a column of ladders behind.
		for (int x = -4; x <= 4; x++) {
			for (int y = 0; y <= 3; y++) {
				for (int z = -4; z <= 4; z++) {
					world.getBlockAt(x, y, z).setType(y == 0 || x == 3 ? Material.STONE : x == -3 && z == 3 ? Material.LADDER : Material.AIR);
				}
			}
		}
		Player player = new Player(new Location(world, 0.5, 1, 0.5), new Vector(1, 0, 0), "torchthrow.throw", "torchthrow.magic");
		player.setItemInHand(new ItemStack(Material.TORCH, 3));
		System.out.println("The player drops a torch, types /throwtorch and swings; sand falls beside the ladders.");
		server.drop(player, new ItemStack(Material.TORCH));
		server.tick(20);
		server.dispatchCommand(player, "throwtorch");
		server.tick(20);
		server.getPluginManager().callEvent(new PlayerAnimationEvent(player));
		server.tick(20);
		world.spawnFallingBlock(new Location(world, -1.5, 4, 3.5), 12, (byte) 0);
		server.tick(20);
		for (int x = -4; x <= 4; x++) {
			for (int y = 0; y <= 3; y++) {
				for (int z = -4; z <= 4; z++) {
					Block block = world.getBlockAt(x, y, z);
					if (block.getType() == Material.TORCH || block.getType() == Material.LADDER) {
						System.out.println(block.getType() + " at " + block.getLocation());
					}
				}
			}
		}
		for (Entity entity : world.getEntities()) {
			System.out.println(entity);
		}
		System.out.println("In the hand: " + player.getItemInHand());
		server.disable();
	}
}
