/*
 * Shows a title and subtitle to one player, passing the tick timings on unchanged.
 */
package de.dravelio.ffa.util;

import org.bukkit.entity.Player;

public class TitleAPI
{
	/**
	 * The times are in ticks.
	 */
	public static void sendTitle(Player p, String title, String subtitle, int fadeIn, int stay, int fadeOut)
	{
		p.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
	}
}
