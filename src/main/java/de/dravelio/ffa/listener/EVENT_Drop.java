/*
 * Cancels every item drop unless the dropping player is in Vars.build, in which case the drop is
 * explicitly allowed.
 */
package de.dravelio.ffa.listener;

import de.dravelio.ffa.util.Vars;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class EVENT_Drop implements Listener {
	
	@EventHandler
		public void onDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		if(Vars.build.contains(p)) {
			e.setCancelled(false);
		}else {
			e.setCancelled(true);
		}
		
	}

}
