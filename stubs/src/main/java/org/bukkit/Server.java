/* Stand-in for the Bukkit API: what the server offers its plug-ins. standin.StandInServer is the server. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	ConsoleCommandSender getConsoleSender();

	Collection<? extends Player> getOnlinePlayers();

	/** The online player of that name, else the one whose name starts with it; null when none. */
	Player getPlayer(String name);

	int broadcastMessage(String message);

	ScoreboardManager getScoreboardManager();

	/** The world of that name; the stand-in makes it on first use. */
	World getWorld(String name);

	Inventory createInventory(Object owner, int size, String title);
}
