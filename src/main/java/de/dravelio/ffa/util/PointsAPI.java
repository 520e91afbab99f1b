/*
 * Keeps per-player point totals in points.yml under "<name>.points". Every method loads the file
 * from disk again, and the methods that change a value save it at once, so nothing is cached
 * between calls. A missing entry reads as 0. For example, 10 stored plus addPoints(name, 5) saves
 * 15. If saving fails, the stack trace is printed and the change is not written.
 */
package de.dravelio.ffa.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PointsAPI
{
	public static Integer getPoints(String name)
	{
		File file = new File("plugins/FFA", "points.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getInt(name + ".points");
	}
	
	public static void addPoints(String name, int amount)
	{
		File file = new File("plugins/FFA", "points.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		int points = cfg.getInt(name + ".points");
		points += amount;
		cfg.set(name + ".points", points);
		try
		{  
			cfg.save(file);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Nothing keeps the total at zero or above: 3 minus 5 saves -2.
	 */
	public static void removePoints(String name, int amount)
	{
		File file = new File("plugins/FFA", "points.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		int points = cfg.getInt(name + ".points");
		points -= amount;
		cfg.set(name + ".points", points);
		try
		{  
			cfg.save(file);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	public static void setPoints(String name, int amount)
	{
		File file = new File("plugins/FFA", "points.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(name + ".points", amount);
		try
		{  
			cfg.save(file);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
}
