package de.dravelio.ffa.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks the plugin site's update address for the newest version of a resource and compares it with
 * the plugin's own version. The system property ffa.updater.url sets the address to which the
 * resource ID is appended.
 */
public class Updater
{
	public enum UpdateResult
	{
		FAIL_SPIGOT, NO_UPDATE, UPDATE_AVAILABLE, DISABLED
	}
	
	private UpdateResult result = UpdateResult.DISABLED;
	
	/**
	 * With disabled true nothing is asked and the result is DISABLED.
	 */
	public Updater(JavaPlugin plugin, int resourceId, boolean disabled)
	{
		if(disabled)
		{
			return;
		}
		String address = System.getProperty("ffa.updater.url", "https://api.spigotmc.org/legacy/update.php?resource=");
		try
		{
			HttpURLConnection con = (HttpURLConnection) new URL(address + resourceId).openConnection();
			con.setConnectTimeout(5000);
			con.setReadTimeout(5000);
			try (BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8)))
			{
				String version = in.readLine();
				if(version == null)
				{
					result = UpdateResult.FAIL_SPIGOT;
				}
				else
				{
					result = version.trim().equals(plugin.getDescription().getVersion()) ? UpdateResult.NO_UPDATE : UpdateResult.UPDATE_AVAILABLE;
				}
			}
		}
		catch (IOException e)
		{
			result = UpdateResult.FAIL_SPIGOT;
		}
	}
	
	public UpdateResult getResult()
	{
		return result;
	}
}
