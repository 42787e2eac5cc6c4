// Stand-in for a Minecraft server running Bukkit plug-ins: one world, its players, events, a tick scheduler,
// and the console of DESIGN.md on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	static Server running;
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<String> consoleMessages = new ArrayList<>();
	private final CommandSender console = message -> {
		consoleMessages.add(message);
		print("console: " + message);
	};
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;
	private final JavaPlugin plugin;

	/** Loads and enables the plug-in, its data folder in pluginsFolder. */
	public Server(File pluginsFolder) throws Exception {
		running = this;
		plugin = JavaPlugin.load(pluginsFolder);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.run(line);
			} catch (Exception e) {
				print(line + ": " + e);
			}
		}
		server.stop();
	}

	/** Prints a line of the console, colour codes stripped. */
	public static void print(String line) {
		System.out.println(ChatColor.stripColor(line));
	}

	/** Carries out one console line. */
	public void run(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("tick")) {
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				tick();
			}
			print("tick " + tick);
			return;
		}
		if (words[1].equals("join")) {
			Player player = new Player(words[0], new Location(world, 0, 64, 0));
			players.put(words[0], player);
			callEvent(new PlayerJoinEvent(player));
			return;
		}
		Player player = players.get(words[0]);
		if (words[1].startsWith("/")) {
			String label = words[1].substring(1);
			Command command = plugin.getCommand(label.toLowerCase());
			if (command != null) {
				plugin.onCommand(player, command, label, Arrays.copyOfRange(words, 2, words.length));
			}
			return;
		}
		switch (words[1]) {
		case "move":
			player.move(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4])));
			break;
		case "place":
			Material type = Material.valueOf(words[2]);
			Block block = world.getBlockAt(Integer.parseInt(words[3]), Integer.parseInt(words[4]),
					Integer.parseInt(words[5]));
			block.setType(type);
			callEvent(new BlockPlaceEvent(block, new ItemStack(type)));
			break;
		case "use":
			ItemStack item = player.getInventory().getItem(Integer.parseInt(words[2]));
			boolean onBlock = words.length > 3 && words[3].equals("block");
			if (item != null || onBlock) {
				callEvent(new PlayerInteractEvent(player, onBlock ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR,
						item));
			}
			break;
		case "click":
			InventoryClickEvent click = new InventoryClickEvent(player,
					player.getOpenInventory().getItem(Integer.parseInt(words[2])));
			callEvent(click);
			print(words[0] + " click " + words[2] + (click.isCancelled() ? ": cancelled" : ": not cancelled"));
			break;
		case "burn":
			player.setFireTicks(Integer.parseInt(words[2]));
			break;
		case "shoot":
			Player victim = players.get(words[2]);
			boolean alive = victim.getHealth() > 0;
			callEvent(new EntityDamageByEntityEvent(new Arrow(player), victim));
			victim.damage(Double.parseDouble(words[3]));
			if (alive && victim.getHealth() == 0) {
				List<ItemStack> drops = new ArrayList<>(Arrays.asList(victim.getInventory().getContents()));
				drops.removeIf(Objects::isNull);
				PlayerDeathEvent death = new PlayerDeathEvent(drops);
				callEvent(death);
				print(words[2] + " died, drops " + death.getDrops());
				victim.getInventory().clear();
			}
			break;
		case "inv":
			print(player.getInventory() + "\n  at " + player.getLocation() + ", health " + player.getHealth()
					+ ", fire ticks " + player.getFireTicks() + ", effects " + player.getActivePotionEffects());
		}
	}

	private void tick() {
		tick++;
		for (Runnable task : new ArrayList<>(tasks.keySet())) {
			if (tasks.get(task) <= tick) {
				tasks.remove(task);
				task.run();
			}
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public List<String> getConsoleMessages() {
		return consoleMessages;
	}

	public void broadcastMessage(String message) {
		console.sendMessage(message);
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
	}

	/**
	 * The plugin argument is ignored; Bukkit throws when the plug-in registering listeners is not
	 * enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are found, where Bukkit also picks up non-public @EventHandler
		// methods declared in the listener's class.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	public void callEvent(Object event) throws Exception {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				// A handler's exception leaves callEvent here, where Bukkit logs it and goes on
				// with the other handlers; priorities and ignoreCancelled are not looked at.
				handler.getKey().invoke(handler.getValue(), event);
			}
		}
	}

	public void runTaskLater(Runnable task, long delay) {
		// Scheduling the same Runnable again replaces its earlier time, where Bukkit's scheduler
		// would run it once for each call.
		tasks.put(task, tick + delay);
	}
}
