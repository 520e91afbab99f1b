/*
 * Cancels every food level change while FFA.BlockFoodLoose is true; the setting is read at each
 * event, not cached.
 */
package de.dravelio.ffa.listener;

import de.dravelio.ffa.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class EVENT_Food implements Listener {
	
	@EventHandler
		public void onFoodChange(FoodLevelChangeEvent e) {
		
		if(Main.getInstance().getConfig().getBoolean("FFA.BlockFoodLoose")) {
			e.setCancelled(true);
		}else {
			e.setCancelled(false);
		}
	}

}
