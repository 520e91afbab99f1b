/*
 * Sets up each joining player: sends a colour-translated join message, empties the inventory and
 * armour before giving the kit, sets the tab-list header and footer, teleports the player to a
 * configured location, and then installs and refreshes the stats scoreboard. The target location
 * is chosen by the config value MapID and looked up through LocationAPI in Vars.cfg, keyed by the
 * map number.
 */
package de.dravelio.ffa.listener;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.methods.Kit;
import de.dravelio.ffa.methods.StatsScoreboard;
import de.dravelio.ffa.util.LocationAPI;
import de.dravelio.ffa.util.TablistAPI;
import de.dravelio.ffa.util.Vars;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class EVENT_Join implements Listener {
	@EventHandler
	public void onJoin(PlayerJoinEvent e) throws IOException {
		final Player p = e.getPlayer();
		// getInt yields 0 when MapID is absent, and then none of the ID checks below match.
		int ID = Main.getInstance().getConfig().getInt("MapID");
		String join = ChatColor.translateAlternateColorCodes('&',
				Main.getInstance().getConfig().getString("FFA.Messages.Join"));
		// Uses the account name, while the quit message uses the display name.
		join = join.replace("%player%", p.getName());
		e.setJoinMessage(Vars.prefix + join);
		p.getInventory().clear();
		p.getInventory().setHelmet(null);
		p.getInventory().setChestplate(null);
		p.getInventory().setLeggings(null);
		p.getInventory().setBoots(null);
		Kit.giveKit(p);
		if (!Main.getInstance().getConfig().getBoolean("FFA.UseMapchange")) {
			// With map change off, this always sends the player to location 1, but a MapID of 1 to
			// 8 below teleports again, so MapID 3 ends at location 3.
			p.teleport(LocationAPI.getConfigLocation(Integer.toString(1), Vars.cfg));
		}
		TablistAPI.sendTablistHeaderAndFooter(p, ChatColor.translateAlternateColorCodes('&',
				Main.getInstance().getConfig().getString("FFA.Tablist.Header")), ChatColor.translateAlternateColorCodes('&',
				Main.getInstance().getConfig().getString("FFA.Tablist.Footer")));
		if (ID == 1) {
			p.teleport(LocationAPI.getConfigLocation(Integer.toString(1), Vars.cfg));
		}
		if (ID == 2) {
			p.teleport(LocationAPI.getConfigLocation(Integer.toString(2), Vars.cfg));
		}
		if (ID == 3) {
			p.teleport(LocationAPI.getConfigLocation(Integer.toString(3), Vars.cfg));
		}
		if (ID == 4) {
			p.teleport(LocationAPI.getConfigLocation(Integer.toString(4), Vars.cfg));
		}
		if (ID == 5) {
			p.teleport(LocationAPI.getConfigLocation(Integer.toString(5), Vars.cfg));
		}
		if (ID == 6) {
			p.teleport(LocationAPI.getConfigLocation(Integer.toString(6), Vars.cfg));
		}
		if (ID == 7) {
			p.teleport(LocationAPI.getConfigLocation(Integer.toString(7), Vars.cfg));
		}
		if (ID == 8) {
			p.teleport(LocationAPI.getConfigLocation(Integer.toString(8), Vars.cfg));
		}
		StatsScoreboard.setScoreboard(p);
		// Reads the scoreboard from the player after setScoreboard, so it updates whatever
		// setScoreboard left attached.
		StatsScoreboard.updateScoreboard(p.getScoreboard(), p);
	}
}
