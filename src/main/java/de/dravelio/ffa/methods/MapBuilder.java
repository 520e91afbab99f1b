/*
 * Stores a map's name, ID and location in the map config and saves it.
 */
package de.dravelio.ffa.methods;

import de.dravelio.ffa.util.Vars;

import org.bukkit.Location;

public class MapBuilder {

	public static void createMap(String Mapname, int MapID, Location loc) {
		
		// Reusing a map name overwrites its earlier entries.
		Vars.mapCfg.set(Mapname + ".Name", Mapname);
		
		Vars.mapCfg.set(Mapname + ".MapID", MapID);
		
		Vars.mapCfg.set(Mapname + ".Location", loc);
		
		Vars.saveMapFile();
		
	}
	
}
