/*
 * Fills a player's inventory from the item list stored under "Kit" in the kit configuration, one
 * slot per list position.
 */
package de.dravelio.ffa.methods;

import de.dravelio.ffa.util.Vars;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Kit
{
	public static void giveKit(Player p)
	{
		ArrayList<ItemStack> items = (ArrayList<ItemStack>)Vars.kitCfg.get("Kit");
		for(int i = 0; i < items.size();i++)
		{
			ItemStack item = items.get(i);
			// Null entries become air, so that slot is still set.
			if(item == null)
			{
				item = new ItemStack(Material.AIR);
			}
			p.getInventory().setItem(i, item);
		}
	}
}
