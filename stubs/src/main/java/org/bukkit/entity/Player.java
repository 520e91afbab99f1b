/*
 * Stand-in for the Bukkit API: an online player. What the player is sent is printed on the console
 * as "[NAME] text"; an operator holds every permission.
 */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements Entity, CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private Scoreboard scoreboard;
	private boolean op;
	private Player killer;
	private Inventory openInventory;
	private String listHeader, listFooter, title;

	public Player(String name, Location location, Scoreboard scoreboard) {
		this.name = name;
		this.location = location;
		this.scoreboard = scoreboard;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getConsoleSender().sendMessage("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		if (permission == null) {
			throw new IllegalArgumentException("Permission name cannot be null");
		}
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	public boolean isOnline() {
		return Bukkit.getOnlinePlayers().contains(this);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location to) {
		if (to == null) {
			throw new NullPointerException("location");
		}
		location = to;
		return true;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		sendMessage("(opened " + inventory.getName() + ")");
	}

	/** The stand-in's view: the inventory open on the player's screen, null when none. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Player getKiller() {
		return killer;
	}

	/** The stand-in's part of a death: who dealt the killing blow, null for none. */
	public void setKiller(Player killer) {
		this.killer = killer;
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		sendMessage("(sound " + sound + ")");
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		this.title = title + " / " + subtitle;
		sendMessage("(title " + this.title + ")");
	}

	/** The stand-in's view: the last title shown, as "title / subtitle". */
	public String getTitle() {
		return title;
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		listHeader = header;
		listFooter = footer;
	}

	public String getPlayerListHeader() {
		return listHeader;
	}

	public String getPlayerListFooter() {
		return listFooter;
	}
}
