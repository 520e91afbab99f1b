package de.dravelio.ffa.methods;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.util.LocationAPI;
import de.dravelio.ffa.util.Vars;

import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class Mapchange 
{
	public static Mapchange change = new Mapchange();
	
	private Random r = new Random();
	
	public int ID = Main.getInstance().getConfig().getInt("MapID");
	
	static int seconds = Main.getInstance().getConfig().getInt("FFA.Integer.MapchangeDelay");
	
	static BukkitTask task;
	
	public void start()
	{
		task = Bukkit.getScheduler().runTaskTimer(Main.getInstance(), new Runnable()
		{
			@Override
			public void run()
			{
				// Runs once a second (20 ticks), so seconds counts down in real seconds; it is
				// shared by all instances.
				seconds--;
				for(Player all : Bukkit.getOnlinePlayers())
				{
					// This schedules a new repeating task per player on every tick of this timer,
					// so scoreboard tasks accumulate each second.
					StatsScoreboard.updateScoreboard(all.getScoreboard(), all);
				}
				for(Player all : Bukkit.getOnlinePlayers())
				{
					// The switch sits inside the player loop, so each broadcast is sent once per
					// online player, and MapChange runs once per player at zero.
					switch(seconds)
					{
						case 0: MapChange();
							    all.playSound(all.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
							    // Resetting here only happens when at least one player is online;
							    // with nobody online seconds keeps falling below zero and no case
							    // matches again.
							    seconds = Main.getInstance().getConfig().getInt("FFA.Integer.MapchangeDelay");
							    break;
						case 5: Bukkit.broadcastMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("FFA.Messages.Mapchange.ChangeInFiveSeconds")));
						        all.playSound(all.getLocation(), Sound.NOTE_PLING, 1, 1);
						        break;
						case 10: Bukkit.broadcastMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("FFA.Messages.Mapchange.ChangeInTenSeconds")));
						         all.playSound(all.getLocation(), Sound.NOTE_PLING, 1, 1);
						         break;
						case 30: Bukkit.broadcastMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("FFA.Messages.Mapchange.ChangeInHalfMinute")));
						         all.playSound(all.getLocation(), Sound.NOTE_PLING, 1, 1);
						         break;
						case 60: Bukkit.broadcastMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("FFA.Messages.Mapchange.ChangeInOneMinutes")));
					             all.playSound(all.getLocation(), Sound.NOTE_PLING, 1, 1);
				                 break;
						case 120: Bukkit.broadcastMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("FFA.Messages.Mapchange.ChangeInTwoMinutes")));
						          all.playSound(all.getLocation(), Sound.NOTE_PLING, 1, 1);
						          break;
					}
				}
			}
		}, 20L, 20L);
	}
	
	public void MapChange()
	{
		// nextDouble is in [0,1), so this yields 1 to 7; 8 is never picked. Example: 0.99 * 7 + 1
		// = 7.93, cast to 7.
		int ID = (int)(1D + (r.nextDouble() * 7D));
		// Persists the pick to config before teleporting, so a reload or restart keeps the current
		// map.
		setID(ID);
		if(ID == 1)
		{
			for(Player all : Bukkit.getOnlinePlayers())
			{
				all.teleport(LocationAPI.getConfigLocation(Integer.toString(1), Vars.cfg));
			}
		}
		if(ID == 2)
		{
			for(Player all : Bukkit.getOnlinePlayers())
			{
				all.teleport(LocationAPI.getConfigLocation(Integer.toString(2), Vars.cfg));
			}
		}
		if(ID == 3)
		{
			for(Player all : Bukkit.getOnlinePlayers())
			{
				all.teleport(LocationAPI.getConfigLocation(Integer.toString(3), Vars.cfg));
			}
		}
		if(ID == 4)
		{
			for(Player all : Bukkit.getOnlinePlayers())
			{
				all.teleport(LocationAPI.getConfigLocation(Integer.toString(4), Vars.cfg));
			}
		}
		if(ID == 5)
		{
			for(Player all : Bukkit.getOnlinePlayers())
			{
				all.teleport(LocationAPI.getConfigLocation(Integer.toString(5), Vars.cfg));
			}
		}
		if(ID == 6)
		{
			for(Player all : Bukkit.getOnlinePlayers())
			{
				all.teleport(LocationAPI.getConfigLocation(Integer.toString(6), Vars.cfg));
			}
		}
		if(ID == 7)
		{
			for(Player all : Bukkit.getOnlinePlayers())
			{
				all.teleport(LocationAPI.getConfigLocation(Integer.toString(7), Vars.cfg));
			}
		}
		if(ID == 8)
		{
			for(Player all : Bukkit.getOnlinePlayers())
			{
				all.teleport(LocationAPI.getConfigLocation(Integer.toString(8), Vars.cfg));
			}
		}
		// Pick again whenever one of the map locations is not set
		if(LocationAPI.getConfigLocation("1", Vars.cfg) == null)
		{
			// If any of the eight locations is unset this recurses without bound, since the check
			// does not depend on the pick.
			MapChange();
		}
		if(LocationAPI.getConfigLocation("2", Vars.cfg) == null)
		{
			MapChange();
		}
		if(LocationAPI.getConfigLocation("3", Vars.cfg) == null)
		{
			MapChange();
		}
		if(LocationAPI.getConfigLocation("4", Vars.cfg) == null)
		{
			MapChange();
		}
		if(LocationAPI.getConfigLocation("5", Vars.cfg) == null)
		{
			MapChange();
		}
		if(LocationAPI.getConfigLocation("6", Vars.cfg) == null)
		{
			MapChange();
		}
		if(LocationAPI.getConfigLocation("7", Vars.cfg) == null)
		{
			MapChange();
		}
		if(LocationAPI.getConfigLocation("8", Vars.cfg) == null)
		{
			MapChange();
		}
	}
	
	public void setID(int ID)
	{
		// Save then reload so later getConfig reads see the new MapID; the ID field itself is not
		// updated.
		Main.getInstance().getConfig().set("MapID", ID);
		Main.getInstance().saveConfig();
		Main.getInstance().reloadConfig();
	}
	
	public static Mapchange getMapchange()
	{
		return change;
	}
}
