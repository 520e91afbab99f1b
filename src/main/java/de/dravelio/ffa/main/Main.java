/*
 * Boots the plugin. On enable it stores itself in a static field, registers and saves config
 * defaults, attaches the command executors and event listeners, starts the map changer when
 * enabled, and queues delayed asynchronous console messages that end with an update check. Other
 * classes reach the plugin and its config through getInstance. addMapCount raises the stored map
 * count and writes it back to the config file.
 */
package de.dravelio.ffa.main;

import de.dravelio.ffa.commands.CMD_Admin;
import de.dravelio.ffa.commands.CMD_Bounty;
import de.dravelio.ffa.commands.CMD_Build;
import de.dravelio.ffa.commands.CMD_FFA;
import de.dravelio.ffa.commands.CMD_Help;
import de.dravelio.ffa.commands.CMD_Mapchange;
import de.dravelio.ffa.commands.CMD_Points;
import de.dravelio.ffa.commands.CMD_Setkit;
import de.dravelio.ffa.commands.CMD_Setmap;
import de.dravelio.ffa.commands.CMD_Setspawn;
import de.dravelio.ffa.commands.CMD_Spawn;
import de.dravelio.ffa.commands.CMD_Stats;
import de.dravelio.ffa.listener.EVENT_Build;
import de.dravelio.ffa.listener.EVENT_Death;
import de.dravelio.ffa.listener.EVENT_Drop;
import de.dravelio.ffa.listener.EVENT_Food;
import de.dravelio.ffa.listener.EVENT_Interact;
import de.dravelio.ffa.listener.EVENT_Inventory;
import de.dravelio.ffa.listener.EVENT_Join;
import de.dravelio.ffa.listener.EVENT_Leave;
import de.dravelio.ffa.listener.EVENT_Respawn;
import de.dravelio.ffa.methods.Mapchange;
import de.dravelio.ffa.util.Updater;
import de.dravelio.ffa.util.Vars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	// INSTANCE
	public static Main instance;

	/**
	 * Order matters here: the instance must be set before anything calls getInstance, and the
	 * defaults are written before commands, listeners and the map changer can read config values.
	 */
	@Override
	public void onEnable() {
		
		// INSTANCE
		instance = this;
		
		// CONFIG
		createConfig();
		
		// REGISTER
		registerCommands();
		registerEvents();
		
		// MAPCHANGER
		if (Main.getInstance().getConfig().getBoolean("FFA.UseMapchange")) {
			// Starts only when FFA.UseMapchange is true, which defaults to false; the join and
			// respawn listeners use the same flag to decide whether to fall back to location 1.
			Mapchange.getMapchange().start();
		}
		
		// LOADING-MESSAGE
		getServer().getScheduler().runTaskLaterAsynchronously(this, new Runnable() {

			// Each status line runs on an async scheduler thread after a fixed delay in ticks; at
			// the normal 20 ticks per second, the delays from 5 to 125 spread the messages over
			// about six seconds, in this order.
			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage("§7Loading config...");
			}
		}, 5L);

		// CONFIG-MESSAGE
		getServer().getScheduler().runTaskLaterAsynchronously(this, new Runnable() {

			@Override
			public void run() {
				// Reports on the config object as it stands; nothing is reloaded or created here.
				if (getConfig() != null) {
					Bukkit.getConsoleSender().sendMessage("§aConfig loaded!");
				} else {
					Bukkit.getConsoleSender().sendMessage("§cConfig file was not created or loaded!");
				}
			}
		}, 15L);

		// LOADING-MESSAGE
		getServer().getScheduler().runTaskLaterAsynchronously(this, new Runnable() {

			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage("§7Loading stats...");
			}
		}, 20L);

		// STATS-MESSAGE
		getServer().getScheduler().runTaskLaterAsynchronously(this, new Runnable() {

			@Override
			public void run() {
				// Checks only that the stats file exists when the task runs, 40 ticks after
				// enable.
				if (Vars.statsFile.exists()) {
					Bukkit.getConsoleSender().sendMessage("§aStats loaded!");
				} else {
					Bukkit.getConsoleSender().sendMessage("§cStats file was not created or loaded!");
				}
			}
		}, 40L);

		// LOADING-MESSAGE
		getServer().getScheduler().runTaskLaterAsynchronously(this, new Runnable() {

			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage("§7Loading locations...");
			}
		}, 45L);

		// LOCATION-MESSAGE
		getServer().getScheduler().runTaskLaterAsynchronously(this, new Runnable() {

			@Override
			public void run() {
				// Like the stats check, this only tests that the location file exists on disk.
				if (Vars.locFile.exists()) {
					Bukkit.getConsoleSender().sendMessage("§aLocations loaded!");
				} else {
					Bukkit.getConsoleSender().sendMessage("§cLocation file was not created or loaded!");
				}
			}
		}, 85L);

		// VERSION-MESSAGE
		getServer().getScheduler().runTaskLaterAsynchronously(this, new Runnable() {

			@Override
			public void run() {
				Bukkit.getConsoleSender().sendMessage("§7Checking for an update...");
			}
		}, 100L);

		// CHECK UPDATE
		getServer().getScheduler().runTaskLaterAsynchronously(this, new Runnable() {

			@Override
			public void run() {
				// Runs on the async thread, so whatever Updater does to get its result happens off
				// the main server thread.
				checkUpdate();
			}
		}, 125L);

	}

	/**
	 * Returns null if called before onEnable has run.
	 */
	public static Main getInstance() {
		return instance;
	}

	/**
	 * Each listener is a new instance registered against this plugin, so Bukkit unregisters them
	 * when the plugin is disabled.
	 */
	private void registerEvents() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new EVENT_Build(), this);
		pm.registerEvents(new EVENT_Death(), this);
		pm.registerEvents(new EVENT_Drop(), this);
		pm.registerEvents(new EVENT_Food(), this);
		pm.registerEvents(new EVENT_Interact(), this);
		pm.registerEvents(new EVENT_Join(), this);
		pm.registerEvents(new EVENT_Leave(), this);
		pm.registerEvents(new EVENT_Respawn(), this);
		pm.registerEvents(new EVENT_Inventory(), this);
	}

	/**
	 * Every name must be declared in the plugin description, because getCommand returns null for
	 * unknown names and setExecutor would then throw, stopping the remaining steps of onEnable.
	 */
	private void registerCommands() {
		getCommand("help").setExecutor(new CMD_Help());
		getCommand("setspawn").setExecutor(new CMD_Setspawn());
		getCommand("spawn").setExecutor(new CMD_Spawn());
		getCommand("ffa").setExecutor(new CMD_FFA());
		getCommand("stats").setExecutor(new CMD_Stats());
		getCommand("points").setExecutor(new CMD_Points());
		getCommand("build").setExecutor(new CMD_Build());
		getCommand("admin").setExecutor(new CMD_Admin());
		getCommand("mapchange").setExecutor(new CMD_Mapchange());
		getCommand("bounty").setExecutor(new CMD_Bounty());
		getCommand("setkit").setExecutor(new CMD_Setkit());
		getCommand("setmap").setExecutor(new CMD_Setmap());
	}

	/**
	 * Registers a default for each key set up here, then copyDefaults makes saveConfig write any
	 * missing keys into config.yml while keeping the values already set there.
	 */
	private void createConfig() {
		// CONFIG
		getConfig().addDefault("FFA.Prefix", "&e&lFFA &7>> ");
		
		// INT
		getConfig().addDefault("FFA.Integer.MapchangeDelay", 380);
		getConfig().addDefault("FFA.Integer.SpawnCountdown", 5);

		// BOOLEAN
		getConfig().addDefault("FFA.BlockFoodLoose", true);
		getConfig().addDefault("FFA.BlockInteract", false);
		// Defaults to false, so the map changer does not start and players go to location 1 unless
		// MapID points elsewhere.
		getConfig().addDefault("FFA.UseMapchange", false);

		// POINTS
		getConfig().addDefault("FFA.Points.LoosePointsOnDeath", 5);
		getConfig().addDefault("FFA.Points.AddPointsOnKill", 5);

		// EXP
		getConfig().addDefault("FFA.Exp.AddExpOnKill", 2);

		// TABLIST-HEADER/FOOTER
		getConfig().addDefault("FFA.Tablist.Header", "&7Welcome to");
		getConfig().addDefault("FFA.Tablist.Footer", "&bFFA!");

		// PERMISSIONS
		getConfig().addDefault("FFA.Permissions.SetspawnCMD", "FFA.SetspawnCMD");
		getConfig().addDefault("FFA.Permissions.PointsCMD", "FFA.PointsCMD");
		getConfig().addDefault("FFA.Permissions.BuildCMD", "FFA.BuildCMD");
		getConfig().addDefault("FFA.Permissions.AdminCMD", "FFA.AdminCMD");
		getConfig().addDefault("FFA.Permissions.MapchangeCMD", "FFA.MapchangeCMD");
		getConfig().addDefault("FFA.Permissions.RemoveBounty", "FFA.RemoveBounty");
		getConfig().addDefault("FFA.Permissions.SetkitCMD", "FFA.SetkitCMD");
		getConfig().addDefault("FFA.Permissions.SetmapCMD", "FFA.SetmapCMD");

		// SCOREBOARD
		getConfig().addDefault("FFA.Scoreboard.DisplayName", "&cStats");

		// MESSAGES
		getConfig().addDefault("FFA.Messages.Join", "&e%player% &7joined &bFFA");
		getConfig().addDefault("FFA.Messages.Leave", "&e%player% &7leaved &bFFA");
		getConfig().addDefault("FFA.Messages.UnknownCMD", "&cUnknown command!");
		getConfig().addDefault("FFA.Messages.SpawnTeleport",
				"&7You will be teleportet to the &eSpawn &7in &e5 &7seconds!"); 
		getConfig().addDefault("FFA.Messages.Setspawn", "&eSpawn &7have been set to your location!");
		getConfig().addDefault("FFA.Messages.PlayerNotFound", "&cPlayer not found!");
		getConfig().addDefault("FFA.Messages.MapLimitReached", "&cYou have reached the &4Maplimit&c!");
		getConfig().addDefault("FFA.Messages.NoPermission", "&cYou don't have the permission for this!");
		getConfig().addDefault("FFA.Messages.CantAffordBounty", "&cYou don't have enough &ePoints &cfor this &6Bounty&c!");

		// MAPCHANGE
		getConfig().addDefault("FFA.Messages.Mapchange.ChangeInTwoMinutes",
				"&7The &eMap &7changes in &e2 minutes&7!");
		getConfig().addDefault("FFA.Messages.Mapchange.ChangeInOneMinutes",
				"&7The &eMap &7changes in &e1 minute&7!");
		getConfig().addDefault("FFA.Messages.Mapchange.ChangeInHalfMinute",
				"&7The &eMap &7changes in &e30 seconds&7!");
		getConfig().addDefault("FFA.Messages.Mapchange.ChangeInTenSeconds",
				"&7The &eMap &7changes in &e10 seconds&7!");
		getConfig().addDefault("FFA.Messages.Mapchange.ChangeInFiveSeconds", 
				"&7The &eMap &7changes in &e5 seconds&7!");
		getConfig().addDefault("FFA.Messages.ForceMapchange", "&7The &eMapchange &7has been forced!");
		getConfig().addDefault("FFA.Messages.MapForced", "&7The &eMap &7was forced by &e%player%&7!");
		// The limit of 8 in this text matches the join and respawn listeners, which handle MapID
		// values 1 to 8 only.
		getConfig().addDefault("FFA.Messages.MapIDIsTooHigh", "&7The &eMapID &climit &7is &e8&7!");

		// BOUNTY
		getConfig().addDefault("FFA.Messages.Bounty.FailLevel",
				"&cIf you want to see the levels type &4/bountyhunter level &c!");
		// Level messages exist for levels 1 to 6, each paired with a message for the target.
		getConfig().addDefault("FFA.Messages.Bounty.Level1",
				"&7You have created the &6Level 1 Bounty &7on your target.");
		getConfig().addDefault("FFA.Messages.Bounty.TargetMessage.Level1",
				"&7An &6Level 1 Bounty&7 have been placed on your head!");
		
		getConfig().addDefault("FFA.Messages.Bounty.Level2",
				"&7You have created the &6Level 2 Bounty &7on your target.");
		getConfig().addDefault("FFA.Messages.Bounty.TargetMessage.Level2",
				"&7An &6Level 2 Bounty&7 have been placed on your head!");
		
		getConfig().addDefault("FFA.Messages.Bounty.Level3",
				"&7You have created the &6Level 3 Bounty &7on your target.");
		getConfig().addDefault("FFA.Messages.Bounty.TargetMessage.Level3",
				"&7An &6Level 3 Bounty&7 have been placed on your head!");
		
		getConfig().addDefault("FFA.Messages.Bounty.Level4",
				"&7You have created the &6Level 4 Bounty &7on your target.");
		getConfig().addDefault("FFA.Messages.Bounty.TargetMessage.Level4",
				"&7An &6Level 4 Bounty&7 have been placed on your head!");
		
		getConfig().addDefault("FFA.Messages.Bounty.Level5",
				"&7You have created the &6Level 5 Bounty &7on your target.");
		getConfig().addDefault("FFA.Messages.Bounty.TargetMessage.Level5",
				"&7An &6Level 5 Bounty&7 have been placed on your head!");
		
		getConfig().addDefault("FFA.Messages.Bounty.Level6",
				"&7You have created the &6Level 6 Bounty &7on your target.");
		getConfig().addDefault("FFA.Messages.Bounty.TargetMessage.Level6",
				"&7An &6Level 6 Bounty&7 have been placed on your head!");
		
		// KIT
		getConfig().addDefault("FFA.Messages.Setkit",
				"&7You set the new &eKit&7!");

		// TITLES
		getConfig().addDefault("FFA.Titles.Title.DisableBuild", "&eBuild-Mode");
		getConfig().addDefault("FFA.Titles.Title.EnableBuild", "&eBuild-Mode");
		
		getConfig().addDefault("FFA.Titles.Subtitle.DisableBuild", "&cdisabled");
		getConfig().addDefault("FFA.Titles.Subtitle.EnableBuild", "&aenabled");

		// MAP-COUNT
		getConfig().addDefault("MapCount", 0);

		// MapCount starts at 0 and addMapCount raises it; MapID, which the listeners read, has no
		// default here, so getInt returns 0 for it until it is set.
		getConfig().options().copyDefaults(true);
		getConfig().options().copyHeader(true);
		// Writes the merged config to disk, so a first start creates the file with all defaults.
		saveConfig();
	}

	/**
	 * MapCount + 1, saved and reloaded as CMD_Setspawn does it.
	 */
	public void addMapCount() {
		// Reads the current value first, so from MapCount 2 the file holds 3 after saving; a
		// missing key reads as 0 and becomes 1.
		getConfig().set("MapCount", getConfig().getInt("MapCount") + 1);
		saveConfig();
		// Replaces the in-memory config with the file just written; since createConfig saved all
		// defaults into that file, their keys are still present after the reload.
		reloadConfig();
	}

	private void checkUpdate() {
		Updater updater = new Updater(this, 43258, false);
		Updater.UpdateResult result = updater.getResult();

		// FAIL_SPIGOT and any result without its own case print the same failure line. The other
		// two cases print the running version from the plugin description, in green when it is
		// current and in red when an update exists.
		switch (result) {
		case FAIL_SPIGOT:
			Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Can't connect to spigot!");
			break;
		case NO_UPDATE:
			Bukkit.getServer().getConsoleSender().sendMessage("§7--------------------");
			Bukkit.getServer().getConsoleSender().sendMessage("§7Version: §a" + getInstance().getDescription().getVersion());
			Bukkit.getServer().getConsoleSender().sendMessage("§aYou have the newest version of FFA!");
			Bukkit.getServer().getConsoleSender().sendMessage("§7--------------------");
			break;
		case UPDATE_AVAILABLE:
			Bukkit.getServer().getConsoleSender().sendMessage("§7--------------------");
			Bukkit.getServer().getConsoleSender().sendMessage("§7Version: §c" + getInstance().getDescription().getVersion());
			Bukkit.getServer().getConsoleSender().sendMessage("§c!UPDATE AVAILABLE!");
			Bukkit.getServer().getConsoleSender().sendMessage("§7--------------------");
			break;
		default:
			Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Can't connect to spigot!");
			break;
		}
	}
}
