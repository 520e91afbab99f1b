/*
 * Holds the plugin's shared static state: the chat prefix, inventory and player-list slots, and
 * one YAML configuration per data file. Every configuration is loaded once, when the class is
 * first used, and then stays in memory. Other classes change these configurations and call the
 * matching save method to write them back. Because the prefix reads the plugin config while the
 * class loads, Main's instance must exist before anything uses this class.
 */
package de.dravelio.ffa.util;

import de.dravelio.ffa.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Vars 
{
	/**
	 * Colour codes written with & are translated once, here. Later changes to the configured
	 * prefix do not reach this field.
	 */
	public static String prefix = ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("FFA.Prefix"));
	
	/**
	 * These start as null; nothing in this class creates them.
	 */
	public static Inventory mapchange = null;
	
	public static Inventory map = null;
	
	public static Inventory stats = null;
	
	public static Inventory otherstats = null;
	
	public static ArrayList<Player> build = new ArrayList<>();
	public static ArrayList<Player> lvl1 = new ArrayList<>();
	public static ArrayList<Player> lvl2 = new ArrayList<>();
	public static ArrayList<Player> lvl3 = new ArrayList<>();
	public static ArrayList<Player> lvl4 = new ArrayList<>();
	public static ArrayList<Player> lvl5 = new ArrayList<>();
	public static ArrayList<Player> lvl6 = new ArrayList<>();
	
	public static List<String> ranks = null;
	
	/**
	 * File collapses the doubled slashes, so this is plugins/FFA/Locations.yml, relative to the
	 * server's working directory.
	 */
	public static File locFile = new File("plugins//FFA//Locations.yml");
	/**
	 * Mapchange reads each map's spawn from this configuration, with the map ID as the key.
	 */
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(locFile);
	
	public static File statsFile = new File("plugins//FFA//Stats.yml");
	public static YamlConfiguration statsCfg = YamlConfiguration.loadConfiguration(statsFile);
	
	public static File teamFile = new File("plugins//FFA//teams.yml");
	public static YamlConfiguration teamCfg = YamlConfiguration.loadConfiguration(teamFile);
	
	public static File kitFile = new File("plugins//FFA//kit.yml");
	/**
	 * Kit reads its item list from the "Kit" key of this configuration.
	 */
	public static YamlConfiguration kitCfg = YamlConfiguration.loadConfiguration(kitFile);
	
	public static File expFile = new File("plugins//FFA//Exp.yml");
	public static YamlConfiguration expCfg = YamlConfiguration.loadConfiguration(expFile);
	
	public static File rankFile = new File("plugins//FFA//Ranks.yml");
	public static YamlConfiguration rankCfg = YamlConfiguration.loadConfiguration(rankFile);
	
	public static File mapFile = new File("plugins//FFA//Maps.yml");
	public static YamlConfiguration mapCfg = YamlConfiguration.loadConfiguration(mapFile);
	
	/**
	 * Writes only the stats file, which StatsAPI calls after every change. An IOException is
	 * printed, and the in-memory values stay as they are.
	 */
	public static void saveFile()
	{
		try 
		{
			statsCfg.save(statsFile);
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public static void saveLocFile()
	{
		try 
		{
			cfg.save(locFile);
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public static void saveKitFile()
	{
		try
		{
			kitCfg.save(kitFile);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public static void saveExpFile()
	{
		try
		{
			expCfg.save(expFile);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public static void saveRankFile()
	{
		try
		{
			rankCfg.save(rankFile);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public static void saveMapFile()
	{
		try
		{
			mapCfg.save(mapFile);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
}
