/*
 * Builds a sidebar for each player and fills in its changing values. setScoreboard makes a new
 * board whose fixed scores are the labels, and adds one team per value whose entry is the blank
 * line under its label. setValue writes each value as that team's suffix, so the value shows on
 * that blank line. setValue needs the teams that setScoreboard created on the same board, and
 * updateScoreboard runs setValue again every second for one player.
 */
package de.dravelio.ffa.methods;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.util.PointsAPI;
import de.dravelio.ffa.util.RankAPI;
import de.dravelio.ffa.util.StatsAPI;
import de.dravelio.ffa.util.Vars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class StatsScoreboard
{
	
	public static void setScoreboard(Player p)
	{
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
			
		// A new board has no objective yet, so the lookup finds nothing and the objective is
		// registered.
		Objective ob = (sb.getObjective("stats") != null ? sb.getObjective("stats") : sb.registerNewObjective("stats", "stats"));
		
		ob.setDisplayName(Vars.prefix + ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("FFA.Scoreboard.DisplayName")));
		ob.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		// Scores only set the line order, highest at the top. Each blank entry differs by its
		// colour code because entries on one board must be distinct.
		ob.getScore("§3 ").setScore(10);
		ob.getScore("§7» §7Kills§7 : §a ").setScore(9);
		ob.getScore("§c ").setScore(8);
		ob.getScore("§7» §7Deaths§7 : §a ").setScore(7);
		ob.getScore("§4 ").setScore(6);
		ob.getScore("§7» §7Points§7 : §a ").setScore(5);
		ob.getScore("§e ").setScore(4);
		ob.getScore("§7» §7Rank§7 : §a ").setScore(3);
		ob.getScore(" ").setScore(2);
		ob.getScore("§7» §7Mapchange§7 : §a ").setScore(1);
		ob.getScore("§9 ").setScore(0);
		
		// These team names are the keys setValue looks up, and each entry added below must match a
		// blank line scored above.
		Team points = sb.registerNewTeam("points");
		Team kills = sb.registerNewTeam("K");
		Team deaths = sb.registerNewTeam("D");
		Team mapchange = sb.registerNewTeam("mapchange");
		Team rank = sb.registerNewTeam("rank");
		
	
		points.addEntry("§e ");
		kills.addEntry("§c ");
		deaths.addEntry("§4 ");
		mapchange.addEntry("§9 ");
		rank.addEntry(" ");
		
		p.setScoreboard(sb);
	}
	
	public static void setValue(Scoreboard sb, Player p)
	{
		// A player with no stored rank is shown as Unknown.
		if(RankAPI.getRank(p.getName()) == null)
		{
			sb.getTeam("rank").setSuffix("§0Unknown");
		}
		else
		{
			sb.getTeam("rank").setSuffix(RankAPI.getRank(p.getName()));
		}
		if(sb.getTeams() == null)
		{
			sb.getTeam("points").setSuffix("§e0");
			sb.getTeam("K").setSuffix("§a0");
			sb.getTeam("D").setSuffix("§c0");
		}
		else
		{
			// Missing counts read as 0, so a new player shows §e0, §a0 and §c0.
			sb.getTeam("points").setSuffix("§e" + PointsAPI.getPoints(p.getName()));
			sb.getTeam("K").setSuffix("§a" + StatsAPI.getKills(p.getName()));
			sb.getTeam("D").setSuffix("§c" + StatsAPI.getDeaths(p.getName()));
		}
		if(!Main.getInstance().getConfig().getBoolean("FFA.UseMapchange"))
		{
			sb.getTeam("mapchange").setSuffix("§c----");
		}
		else
		{
			// Shows the shared countdown.
			sb.getTeam("mapchange").setSuffix(Integer.toString(Mapchange.seconds));
		}
		
	}
	
	public static void updateScoreboard(Scoreboard sb, Player p)
	{
		// Each call adds a repeating task that refreshes this board every second until the player
		// has left.
		new BukkitRunnable()
		{
			@Override
			public void run()
			{
				// The task cancels itself once the player is offline; otherwise it would keep
				// running.
				if(!p.isOnline())
				{
					cancel();
					return;
				}
				setValue(sb, p);
			}
		}.runTaskTimer(Main.getInstance(), 20L, 20L);	
	}
}
