/*
 * Sets spawns and maps as an operator and reads them back from the files: each numbered spot is
 * saved in Locations.yml with its number as the key, and MapCount in config.yml holds how many
 * exist.
 */
package de.dravelio.ffa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.util.LocationAPI;

/** /setspawn and /setmap: both count on MapCount. */
class SpawnsAndMapsTest extends PluginTest {

	@Test
	void setspawnStoresSpawnsOneToEightAndRefusesANinth() throws Exception {
		start();
		run("join Admin", "op Admin");
		for (int i = 1; i <= 8; i++) {
			assertTrue(text("at Admin world " + i + " 64 0", "Admin /setspawn").contains("You have set Spawn " + i + " of 8 Spawns!"));
		}
		// A ninth /setspawn is refused, and /setspawn with an argument is not accepted.
		assertTrue(text("Admin /setspawn").contains("[Admin] FFA >> You have reached the Maplimit!"));
		assertTrue(text("Admin /setspawn 2").contains("[Admin] Unknown command!"));
		assertEquals(8, yml("config.yml").getInt("MapCount"));
		assertEquals("world 8.0 64.0 0.0", LocationAPI.getConfigLocation("8", yml("Locations.yml")).toString());
		// Nothing is stored under 9, so the refusal wrote no location.
		assertEquals(null, yml("Locations.yml").get("9"));
	}

	@Test
	void setmapStoresTheNextNumberedSpotAndTheNamedMap() throws Exception {
		start();
		run("join Admin", "op Admin", "at Admin world 7 70 7");
		// /setmap takes exactly one word, so none or two are refused.
		assertTrue(text("Admin /setmap").contains("[Admin] Unknown command!"));
		assertTrue(text("Admin /setmap Big Arena").contains("[Admin] Unknown command!"));
		// MapCount is read first so that the new spot's number, count + 1, can be checked;
		// Maps.yml keeps the name, that number and the location.
		int count = Main.getInstance().getConfig().getInt("MapCount");

		assertTrue(text("Admin /setmap Arena").contains("[Admin] FFA >> You have set the Map Arena"));
		assertEquals(count + 1, yml("config.yml").getInt("MapCount"));
		String id = Integer.toString(count + 1);
		assertEquals("world 7.0 70.0 7.0", LocationAPI.getConfigLocation(id, yml("Locations.yml")).toString());
		YamlConfiguration maps = yml("Maps.yml");
		assertEquals("Arena", maps.getString("Arena.Name"));
		assertEquals(count + 1, maps.getInt("Arena.MapID"));
		assertEquals("world 7.0 70.0 7.0", maps.get("Arena.Location").toString());
	}
}
