/*
 * Cancels all player interactions while FFA.BlockInteract is true; otherwise it uncancels them,
 * overriding cancels set by earlier listeners.
 */
package de.dravelio.ffa.listener;

import de.dravelio.ffa.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class EVENT_Interact implements Listener {

	@EventHandler
		public void onInteract(PlayerInteractEvent e) {
		
		if(Main.getInstance().getConfig().getBoolean("FFA.BlockInteract")) {
			e.setCancelled(true);
		}else {
			e.setCancelled(false);
		}
	}
}
