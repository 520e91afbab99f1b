package de.dravelio.ffa.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Named locations in a YAML file, such as the numbered spawns in Locations.yml.
 */
public class LocationAPI
{
	public static void createConfigLocation(Location loc, String name, File file, YamlConfiguration cfg)
	{
		cfg.set(name, loc);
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
	 * Null when no location is stored under the name.
	 */
	public static Location getConfigLocation(String name, YamlConfiguration cfg)
	{
		return (Location) cfg.get(name);
	}
}
