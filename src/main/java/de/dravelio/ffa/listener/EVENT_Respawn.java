/*
 * Chooses where a player respawns and gives the kit again, using the same MapID and UseMapchange
 * settings as the join handler, but setting the event's respawn location instead of teleporting.
 */
package de.dravelio.ffa.listener;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.methods.Kit;
import de.dravelio.ffa.util.LocationAPI;
import de.dravelio.ffa.util.Vars;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class EVENT_Respawn implements Listener {

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		int ID = Main.getInstance().getConfig().getInt("MapID");
		final Player p = e.getPlayer();
		if (!Main.getInstance().getConfig().getBoolean("FFA.UseMapchange")) {
			// Later calls override this one, so with map change off and MapID 4 the location ends
			// as location 4. With map change on and a MapID outside 1 to 8, the server's own
			// choice stays.
			e.setRespawnLocation(LocationAPI.getConfigLocation(Integer.toString(1), Vars.cfg));
		} 
		if (ID == 1) {
			e.setRespawnLocation(LocationAPI.getConfigLocation(Integer.toString(1), Vars.cfg));
		}
		if (ID == 2) {
			e.setRespawnLocation(LocationAPI.getConfigLocation(Integer.toString(2), Vars.cfg));
		}
		if (ID == 3) {
			e.setRespawnLocation(LocationAPI.getConfigLocation(Integer.toString(3), Vars.cfg));
		}
		if (ID == 4) {
			e.setRespawnLocation(LocationAPI.getConfigLocation(Integer.toString(4), Vars.cfg));
		}
		if (ID == 5) {
			e.setRespawnLocation(LocationAPI.getConfigLocation(Integer.toString(5), Vars.cfg));
		}
		if (ID == 6) {
			e.setRespawnLocation(LocationAPI.getConfigLocation(Integer.toString(6), Vars.cfg));
		}
		if (ID == 7) {
			e.setRespawnLocation(LocationAPI.getConfigLocation(Integer.toString(7), Vars.cfg));
		}
		if (ID == 8) {
			e.setRespawnLocation(LocationAPI.getConfigLocation(Integer.toString(8), Vars.cfg));
		}
		// The kit is given whichever branch set the location, including when none did.
		Kit.giveKit(p);
	}

}
