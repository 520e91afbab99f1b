/*
 * Replaces the default quit message with the configured leave text: colour codes are translated
 * from '&', %player% is filled with the display name, and Vars.prefix is put in front.
 */
package de.dravelio.ffa.listener;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.util.Vars;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class EVENT_Leave implements Listener {
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		final Player p = e.getPlayer();
		String leave = ChatColor.translateAlternateColorCodes('&',
				Main.getInstance().getConfig().getString("FFA.Messages.Leave"));
		leave = leave.replace("%player%", p.getDisplayName());
		e.setQuitMessage(Vars.prefix + leave);
	}
}
