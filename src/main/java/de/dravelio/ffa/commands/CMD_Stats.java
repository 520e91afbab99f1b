/*
 * Handles the stats command by showing a 27-slot chest view of FFA statistics, either for the
 * calling player or for one online player named as the only argument. Kill, death and ratio values
 * come from StatsAPI, points from PointsAPI, and rank and exp from RankAPI, each looked up by
 * player name and written into item display names. The built inventory is stored in the static
 * Vars.otherstats before it is opened, so that field always holds the view most recently built by
 * any player's call.
 */
package de.dravelio.ffa.commands;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.util.PointsAPI;
import de.dravelio.ffa.util.RankAPI;
import de.dravelio.ffa.util.StatsAPI;
import de.dravelio.ffa.util.Vars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_Stats implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Both the executor's own reply paths and the fall-through below end in returning true, so
		// Bukkit never prints the command's usage text for this command.
		if(cmd.getName().equalsIgnoreCase("stats")) {
			// The console and command blocks are refused first because the result is an inventory
			// view, which only a Player can open.
			if(!(sender instanceof Player)) {
				sender.sendMessage("§cYou must be a player for this command.");
				return true;
			} else {
				final Player p = (Player) sender;
				
				// Two or more arguments are rejected with the config message at
				// FFA.Messages.UnknownCMD, which is sent without Vars.prefix, unlike the
				// player-not-found reply.
				if(args.length > 1) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.UnknownCMD")));
					return true;
				}
				
				if(args.length == 0) {
					
					
					// Deine Stats
					
					Vars.otherstats = p.getServer().createInventory(null, 27, "§eYour Stats");
				
					
					// Each stat is shown as an item whose display name carries the value, with a
					// gray label and a yellow number, for example "Kills: 12".
					ItemStack kills = new ItemStack(Material.IRON_SWORD);
					ItemMeta killsmeta = kills.getItemMeta();
					killsmeta.setDisplayName("§7Kills: §e" + StatsAPI.getKills(p.getName()));
					kills.setItemMeta(killsmeta);
					
					ItemStack deaths = new ItemStack(Material.SIGN);
					ItemMeta deathsmeta = deaths.getItemMeta();
					deathsmeta.setDisplayName("§7Deaths: §e" + StatsAPI.getDeaths(p.getName()));
					deaths.setItemMeta(deathsmeta);
					
					ItemStack points = new ItemStack(Material.NETHER_STAR);
					ItemMeta pointsmeta = points.getItemMeta();
					pointsmeta.setDisplayName("§7Points: §e" + PointsAPI.getPoints(p.getName()));
					points.setItemMeta(pointsmeta);
					
					// Gray stained glass pane (data value 7) fills every slot without a stat; the
					// "§0" name is only a color code, so the hover name is blank.
					ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7);
					ItemMeta fillermeta = filler.getItemMeta();
					fillermeta.setDisplayName("§0");
					filler.setItemMeta(fillermeta);
					
					ItemStack kd = new ItemStack(Material.NAME_TAG);
					ItemMeta kdmeta = kd.getItemMeta();
					kdmeta.setDisplayName("§7K/D Ratio: §e" + StatsAPI.getKillDeathRatio(p.getName()));
					kd.setItemMeta(kdmeta);
					
					ItemStack rank = new ItemStack(Material.IRON_HELMET);
					ItemMeta rankMeta = rank.getItemMeta();
					// Unlike the other labels, no yellow code follows "Rank: ", so the rank text
					// keeps whatever color codes RankAPI returns, or stays gray otherwise.
					rankMeta.setDisplayName("§7Rank: " + RankAPI.getRank(p.getName()));
					rank.setItemMeta(rankMeta);
					
					ItemStack exp = new ItemStack(Material.NETHER_STAR);
					ItemMeta expMeta = exp.getItemMeta();
					expMeta.setDisplayName("§7Exp: §e" + RankAPI.getExp(p.getName()));
					exp.setItemMeta(expMeta);

					
					// The layout puts kills, deaths and points in slots 2, 4 and 6 of the top row,
					// and exp, K/D and rank in slots 20, 22 and 24 of the bottom row, so all 27
					// slots are set and the middle row is filler only.
					Vars.otherstats.setItem(0, filler);
					Vars.otherstats.setItem(1, filler);
					Vars.otherstats.setItem(2, kills);
					Vars.otherstats.setItem(3, filler);
					Vars.otherstats.setItem(4, deaths);
					Vars.otherstats.setItem(5, filler);
					Vars.otherstats.setItem(6, points);
					Vars.otherstats.setItem(7, filler);
					Vars.otherstats.setItem(8, filler);
					Vars.otherstats.setItem(9, filler);
					Vars.otherstats.setItem(10, filler);
					Vars.otherstats.setItem(11, filler);
					Vars.otherstats.setItem(12, filler);
					Vars.otherstats.setItem(13, filler);
					Vars.otherstats.setItem(14, filler);
					Vars.otherstats.setItem(15, filler);
					Vars.otherstats.setItem(16, filler);
					Vars.otherstats.setItem(17, filler);
					Vars.otherstats.setItem(18, filler);
					Vars.otherstats.setItem(19, filler);
					Vars.otherstats.setItem(20, exp);
					Vars.otherstats.setItem(21, filler);
					Vars.otherstats.setItem(22, kd);
					Vars.otherstats.setItem(23, filler);
					Vars.otherstats.setItem(24, rank);
					Vars.otherstats.setItem(25, filler);
					Vars.otherstats.setItem(26, filler);
					

					// The view is opened only after all slots are filled, so the player never sees
					// a partly built inventory.
					p.openInventory(Vars.otherstats);
					
				} else if(args.length == 1) {
					
					final String target = args[0];
					// Only online players are found this way; a player who is offline is reported
					// as not found even if stats exist under that name.
					Player ptarget = Bukkit.getPlayer(target);
					
					
					// Andere Stats
					
					if(ptarget == null) {
						// This reply adds Vars.prefix before the configured
						// FFA.Messages.PlayerNotFound text, then returns without touching
						// Vars.otherstats.
						p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.PlayerNotFound")));
						return true;
					}
					
					// The title uses the matched player's name rather than the raw argument, so it
					// shows the name as Bukkit reports it.
					Vars.otherstats = p.getServer().createInventory(null, 27, "§e" + ptarget.getName() + "'s Stats");
				
					
					ItemStack kills = new ItemStack(Material.IRON_SWORD);
					ItemMeta killsmeta = kills.getItemMeta();
					// Stats for the target are looked up by ptarget.getName(), not by args[0], so
					// every API call uses the matched name.
					killsmeta.setDisplayName("§7Kills: §e" + StatsAPI.getKills(ptarget.getName()));
					kills.setItemMeta(killsmeta);
					
					ItemStack deaths = new ItemStack(Material.SIGN);
					ItemMeta deathsmeta = deaths.getItemMeta();
					deathsmeta.setDisplayName("§7Deaths: §e" + StatsAPI.getDeaths(ptarget.getName()));
					deaths.setItemMeta(deathsmeta);
					
					ItemStack points = new ItemStack(Material.NETHER_STAR);
					ItemMeta pointsmeta = points.getItemMeta();
					pointsmeta.setDisplayName("§7Points: §e" + PointsAPI.getPoints(ptarget.getName()));
					points.setItemMeta(pointsmeta);
					
					ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7);
					ItemMeta fillermeta = filler.getItemMeta();
					fillermeta.setDisplayName("§0");
					filler.setItemMeta(fillermeta);
					
					ItemStack kd = new ItemStack(Material.NAME_TAG);
					ItemMeta kdmeta = kd.getItemMeta();
					kdmeta.setDisplayName("§7K/D Ratio: §e" + StatsAPI.getKillDeathRatio(ptarget.getName()));
					kd.setItemMeta(kdmeta);
					
					ItemStack rank = new ItemStack(Material.IRON_HELMET);
					ItemMeta rankMeta = rank.getItemMeta();
					rankMeta.setDisplayName("§7Rank: " + RankAPI.getRank(ptarget.getName()));
					rank.setItemMeta(rankMeta);
					
					ItemStack exp = new ItemStack(Material.NETHER_STAR);
					ItemMeta expMeta = exp.getItemMeta();
					expMeta.setDisplayName("§7Exp: §e" + RankAPI.getExp(ptarget.getName()));
					exp.setItemMeta(expMeta);
					
					
					Vars.otherstats.setItem(0, filler);
					Vars.otherstats.setItem(1, filler);
					Vars.otherstats.setItem(2, kills);
					Vars.otherstats.setItem(3, filler);
					Vars.otherstats.setItem(4, deaths);
					Vars.otherstats.setItem(5, filler);
					Vars.otherstats.setItem(6, points);
					Vars.otherstats.setItem(7, filler);
					Vars.otherstats.setItem(8, filler);
					Vars.otherstats.setItem(9, filler);
					Vars.otherstats.setItem(10, filler);
					Vars.otherstats.setItem(11, filler);
					Vars.otherstats.setItem(12, filler);
					Vars.otherstats.setItem(13, filler);
					Vars.otherstats.setItem(14, filler);
					Vars.otherstats.setItem(15, filler);
					Vars.otherstats.setItem(16, filler);
					Vars.otherstats.setItem(17, filler);
					Vars.otherstats.setItem(18, filler);
					Vars.otherstats.setItem(19, filler);
					Vars.otherstats.setItem(20, exp);
					Vars.otherstats.setItem(21, filler);
					Vars.otherstats.setItem(22, kd);
					Vars.otherstats.setItem(23, filler);
					Vars.otherstats.setItem(24, rank);
					Vars.otherstats.setItem(25, filler);
					Vars.otherstats.setItem(26, filler);
					

					// The caller, not the target, is the one who sees the view of the target's
					// stats.
					p.openInventory(Vars.otherstats);
					
				}
				
			}
		}
		return true;
	}

}
