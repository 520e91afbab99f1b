/*
 * Puts the given header and footer strings on one player's tab list.
 */
package de.dravelio.ffa.util;

import org.bukkit.entity.Player;

public class TablistAPI
{
	public static void sendTablistHeaderAndFooter(Player p, String header, String footer)
	{
		p.setPlayerListHeaderFooter(header, footer);
	}
}
