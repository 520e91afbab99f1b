/*
 * Stand-in for a Minecraft server that runs Bukkit plug-ins. It loads a plug-in jar as a server
 * does (plugin.yml, its main class, onEnable), passes time in ticks, and takes console lines:
 *   join NAME | quit NAME | op NAME
 *   NAME /COMMAND ARGS        (a player types a command)   /COMMAND ARGS (the console does)
 *   at NAME WORLD X Y Z       (the player stands there)
 *   give NAME SLOT MATERIAL [AMOUNT]
 *   click NAME SLOT           (in the inventory open on that player's screen; below 0: outside it)
 *   hit ATTACKER VICTIM | die NAME [KILLER]   (death, then respawn)
 *   drop NAME | hunger NAME | interact NAME | break NAME | place NAME
 *   show NAME | tick N | stop
 * Start: java -jar server.jar PLUGIN.jar, in the folder that is to hold plugins/. Lines come from
 * standard input; time passes by itself at 20 ticks a second; the end of input stops the server.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class StandInServer implements Server {
	private final ConsoleCommandSender console;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final Set<String> operators = new HashSet<>();
	private JavaPlugin plugin;

	/** The new server becomes the one that Bukkit answers for; all it prints goes to out. */
	public StandInServer(Consumer<String> out) {
		console = new ConsoleCommandSender(out);
		Bukkit.setServer(this);
	}

	/** Loads the plug-in from its jar (or classes folder) and enables it, as a server does. */
	public JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		URL yml = loader.findResource("plugin.yml");
		if (yml == null) {
			throw new IllegalArgumentException(file + " holds no plugin.yml");
		}
		PluginDescriptionFile description;
		try (InputStream in = yml.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File("plugins", description.getName()));
		console.sendMessage("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + description.getVersion());
		try {
			// The plug-in's onLoad is never called here, unlike Bukkit, which calls onLoad for
			// each plug-in before it enables any of them with onEnable.
			plugin.onEnable();
		} catch (Throwable e) {
			console.sendMessage("[ERROR] Error occurred while enabling " + plugin.getName() + ": " + e);
			e.printStackTrace();
		}
		return plugin;
	}

	/** Carries out one console line; false once the server has stopped. */
	public boolean line(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			switch (w[0]) {
			case "":
				break;
			case "join":
				join(w[1]);
				break;
			case "quit":
				Player leaving = player(w[1]);
				PlayerQuitEvent quit = new PlayerQuitEvent(leaving, "§e" + w[1] + " left the game");
				pluginManager.callEvent(quit);
				online.remove(w[1]);
				announce(quit.getQuitMessage());
				break;
			case "op":
				operators.add(w[1]);
				if (online.containsKey(w[1])) {
					online.get(w[1]).setOp(true);
				}
				console.sendMessage("Made " + w[1] + " a server operator");
				break;
			case "at":
				player(w[1]).teleport(new Location(getWorld(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
						Double.parseDouble(w[5])));
				break;
			case "give":
				player(w[1]).getInventory().setItem(Integer.parseInt(w[2]), new ItemStack(Material.valueOf(w[3].toUpperCase()),
						w.length > 4 ? Integer.parseInt(w[4]) : 1, (short) 0));
				break;
			case "click":
				Player clicker = player(w[1]);
				Inventory open = clicker.getOpenInventory() != null ? clicker.getOpenInventory() : clicker.getInventory();
				int slot = Integer.parseInt(w[2]);
				report(line, new InventoryClickEvent(clicker, open, slot < 0 ? null : open.getItem(slot)));
				break;
			case "hit":
				pluginManager.callEvent(new EntityDamageByEntityEvent(player(w[1]), player(w[2])));
				break;
			case "die":
				die(player(w[1]), w.length > 2 ? player(w[2]) : null);
				break;
			case "drop":
				report(line, new PlayerDropItemEvent(player(w[1])));
				break;
			case "hunger":
				report(line, new FoodLevelChangeEvent(player(w[1])));
				break;
			case "interact":
				report(line, new PlayerInteractEvent(player(w[1])));
				break;
			case "break":
				report(line, new BlockBreakEvent(player(w[1])));
				break;
			case "place":
				report(line, new BlockPlaceEvent(player(w[1])));
				break;
			case "show":
				show(player(w[1]));
				break;
			case "tick":
				for (int i = Integer.parseInt(w[1]); i > 0; i--) {
					scheduler.tick();
				}
				break;
			case "stop":
				console.sendMessage("Stopping the server");
				plugin.onDisable();
				return false;
			default:
				if (w[0].startsWith("/")) {
					command(console, line.trim().substring(1));
				} else if (w.length > 1 && w[1].startsWith("/") && online.containsKey(w[0])) {
					console.sendMessage(w[0] + " issued server command: " + line.trim().substring(w[0].length()).trim());
					command(online.get(w[0]), line.trim().substring(w[0].length()).trim().substring(1));
				} else {
					console.sendMessage("Unknown console line: " + line.trim());
				}
			}
		} catch (ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
			console.sendMessage("Cannot do '" + line.trim() + "': " + e.getMessage());
		}
		return true;
	}

	private Player player(String name) {
		if (!online.containsKey(name)) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return online.get(name);
	}

	private void join(String name) {
		if (online.containsKey(name)) {
			throw new IllegalArgumentException(name + " is online already");
		}
		Player p = new Player(name, new Location(getWorld("world"), 0, 64, 0), scoreboardManager.getMainScoreboard());
		p.setOp(operators.contains(name));
		online.put(name, p);
		PlayerJoinEvent join = new PlayerJoinEvent(p, "§e" + name + " joined the game");
		pluginManager.callEvent(join);
		announce(join.getJoinMessage());
	}

	private void die(Player victim, Player killer) {
		victim.setKiller(killer);
		PlayerDeathEvent death = new PlayerDeathEvent(victim, victim.getName() + (killer == null ? " died" : " was slain by " + killer.getName()));
		pluginManager.callEvent(death);
		victim.setKiller(null);
		if (!death.getKeepInventory()) {
			victim.getInventory().clear();
		}
		announce(death.getDeathMessage());
		PlayerRespawnEvent respawn = new PlayerRespawnEvent(victim, new Location(getWorld("world"), 0, 64, 0));
		pluginManager.callEvent(respawn);
		victim.teleport(respawn.getRespawnLocation());
	}

	private void announce(String message) {
		if (message != null) {
			broadcastMessage(message);
		}
	}

	/** Hands the event to the listeners and prints whether it was cancelled. */
	private void report(String line, Event event) {
		pluginManager.callEvent(event);
		console.sendMessage(line.trim() + ": " + (event.isCancelled() ? "cancelled" : "let through"));
	}

	private void command(CommandSender sender, String text) {
		String[] words = text.trim().split("\\s+");
		PluginCommand command = plugin == null ? null : plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Throwable e) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			console.sendMessage("[ERROR] Command /" + text + " generated an exception: " + e);
			e.printStackTrace();
		}
	}

	private void show(Player p) {
		String name = p.getName();
		console.sendMessage(name + " at " + p.getLocation());
		console.sendMessage(name + " inventory: " + items(p.getInventory()) + " | armour: "
				+ Arrays.toString(p.getInventory().getArmorContents()));
		Inventory open = p.getOpenInventory();
		console.sendMessage(name + " open inventory: " + (open == null ? "none" : open.getName() + ": " + items(open)));
		Scoreboard board = p.getScoreboard();
		Objective sidebar = board.getObjective(DisplaySlot.SIDEBAR);
		console.sendMessage(name + " sidebar: " + (sidebar == null ? "none" : sidebar.getDisplayName()));
		if (sidebar != null) {
			List<Map.Entry<String, Integer>> rows = new ArrayList<>(sidebar.getScores().entrySet());
			rows.sort((a, b) -> b.getValue() - a.getValue());
			for (Map.Entry<String, Integer> row : rows) {
				Team team = board.getEntryTeam(row.getKey());
				console.sendMessage("  | " + row.getKey() + (team == null ? "" : team.getSuffix()));
			}
		}
		console.sendMessage(name + " tab list: " + p.getPlayerListHeader() + " / " + p.getPlayerListFooter());
		console.sendMessage(name + " title: " + p.getTitle());
	}

	private static String items(Inventory inventory) {
		StringBuilder text = new StringBuilder();
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				text.append(text.length() == 0 ? "" : ", ").append(slot).append('=').append(inventory.getItem(slot));
			}
		}
		return text.length() == 0 ? "empty" : text.toString();
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(online.values());
	}

	@Override
	public Player getPlayer(String name) {
		Player found = null;
		for (Player p : online.values()) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
			if (p.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || p.getName().length() < found.getName().length())) {
				found = p;
			}
		}
		return found;
	}

	@Override
	public int broadcastMessage(String message) {
		console.sendMessage(message);
		for (Player p : online.values()) {
			p.sendMessage(message);
		}
		return online.size();
	}

	@Override
	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	@Override
	public World getWorld(String name) {
		// A world name that is not known yet makes a new world here, so this never gives null,
		// unlike Bukkit, whose getWorld gives null for a world that is not loaded.
		return worlds.computeIfAbsent(name, World::new);
	}

	@Override
	public Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.out.println("Usage: java -jar server.jar PLUGIN.jar");
			System.exit(2);
		}
		StandInServer server = new StandInServer(System.out::println);
		server.load(new File(args[0]));
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		long next = System.nanoTime();
		while (true) {
			for (String line = lines.poll(); line != null; line = lines.poll()) {
				if (!server.line(line)) {
					System.exit(0);
				}
			}
			server.scheduler.tick();
			next += 50_000_000L;
			Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1_000_000L));
		}
	}
}
