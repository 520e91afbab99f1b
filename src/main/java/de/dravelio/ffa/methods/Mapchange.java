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
					// Only the values are set here; the repeating refresh of each board starts on
					// join.
					StatsScoreboard.setValue(all.getScoreboard(), all);
				}
				for(Player all : Bukkit.getOnlinePlayers())
				{
					// Each player is told and hears the sound once per step.
					switch(seconds)
					{
						case 0: all.playSound(all.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
							    break;
						case 5: all.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("FFA.Messages.Mapchange.ChangeInFiveSeconds")));
						        all.playSound(all.getLocation(), Sound.NOTE_PLING, 1, 1);
						        break;
						case 10: all.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("FFA.Messages.Mapchange.ChangeInTenSeconds")));
						         all.playSound(all.getLocation(), Sound.NOTE_PLING, 1, 1);
						         break;
						case 30: all.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("FFA.Messages.Mapchange.ChangeInHalfMinute")));
						         all.playSound(all.getLocation(), Sound.NOTE_PLING, 1, 1);
						         break;
						case 60: all.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("FFA.Messages.Mapchange.ChangeInOneMinutes")));
					             all.playSound(all.getLocation(), Sound.NOTE_PLING, 1, 1);
				                 break;
						case 120: all.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("FFA.Messages.Mapchange.ChangeInTwoMinutes")));
						          all.playSound(all.getLocation(), Sound.NOTE_PLING, 1, 1);
						          break;
					}
				}
				// The countdown restarts whether or not anyone is online, and also on the next run
				// when an earlier one stopped before this check (a player without a board).
				if(seconds <= 0)
				{
					seconds = Main.getInstance().getConfig().getInt("FFA.Integer.MapchangeDelay");
					MapChange();
				}
			}
		}, 20L, 20L);
	}
	
	public void MapChange()
	{
		// With no spawn set yet there is no map to pick, and picking again would never end.
		if(Main.getInstance().getConfig().getInt("MapCount") == 0)
		{
			return;
		}
		// nextDouble is in [0,1), so this yields 1 to 8. Example: 0.99 * 8 + 1 = 8.92, cast to 8.
		int ID = (int)(1D + (r.nextDouble() * 8D));
		// Pick again when the picked map's spawn is not set
		if(LocationAPI.getConfigLocation(Integer.toString(ID), Vars.cfg) == null)
		{
			MapChange();
			return;
		}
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
