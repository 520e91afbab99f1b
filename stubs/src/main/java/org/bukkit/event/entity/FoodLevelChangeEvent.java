/* Stand-in for the Bukkit API: a player's food level is about to change. */
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class FoodLevelChangeEvent extends PlayerEvent {
	public FoodLevelChangeEvent(Player player) {
		super(player);
	}
}
