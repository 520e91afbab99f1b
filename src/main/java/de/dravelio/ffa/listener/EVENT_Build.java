package de.dravelio.ffa.listener;

import de.dravelio.ffa.util.Vars;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Only players in the build set may break or place blocks.
 */
public class EVENT_Build implements Listener {
	
	@EventHandler
		public void onBreak(BlockBreakEvent e) {
		e.setCancelled(!Vars.build.contains(e.getPlayer()));
	}
	
	@EventHandler
		public void onPlace(BlockPlaceEvent e) {
		e.setCancelled(!Vars.build.contains(e.getPlayer()));
	}

}
