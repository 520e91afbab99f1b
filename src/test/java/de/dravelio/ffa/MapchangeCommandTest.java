/*
 * Drives /mapchange with eight spawns: force stores MapID and moves everyone to that spawn, the
 * menu opened by /mapchange forces a change or opens a map list, and change picks a new map. One
 * server serves all three tests.
 */
package de.dravelio.ffa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import de.dravelio.ffa.main.Main;

/** /mapchange and its menus, with all eight spawns set. */
class MapchangeCommandTest extends PluginTest {

	@BeforeAll
	static void eightSpawns() throws Exception {
		start();
		setUp(8);
		run("join Bob");
	}

	/**
	 * MapID in the live config holds the current map.
	 */
	private static int mapId() {
		return Main.getInstance().getConfig().getInt("MapID");
	}

	@Test
	void forceStoresTheMapAndSendsEveryoneToItsSpawnUpToEight() {
		String out = text("Admin /mapchange force 8");
		assertTrue(out.contains("[Bob] FFA >> The Map was forced by Admin!"));
		assertEquals(8, mapId());
		assertEquals("world 8.0 64.0 0.0", where("Bob"));
		assertEquals("world 8.0 64.0 0.0", where("Admin"));

		// 9 is past the eight-spawn limit and x is no number; neither changes MapID.
		assertTrue(text("Admin /mapchange force 9").contains("[Admin] FFA >> The MapID limit is 8!"));
		assertTrue(text("Admin /mapchange force x").contains("[Admin] Usage: /mapchange force [<MapID>] !"));
		assertEquals(8, mapId());
		// Without the permission nothing happens.
		assertEquals("Bob issued server command: /mapchange force 2", text("Bob /mapchange force 2"));
		assertEquals(8, mapId());
	}

	@Test
	void theMenusForceAMapchangeOrThePickedMap() {
		run("Admin /mapchange force 1");
		assertTrue(text("Admin /mapchange").contains("(opened FFA >> Mapchange)"));
		assertEquals("click Admin -999: cancelled", text("click Admin -999"));
		// Slot 14 forces a map change, so Bob's position is checked against whichever MapID it
		// stored.
		String out = text("click Admin 14");
		assertTrue(out.contains("[Admin] FFA >> The Mapchange has been forced!"));
		assertTrue(out.contains("click Admin 14: cancelled"));
		assertEquals("world " + mapId() + ".0 64.0 0.0", where("Bob"));

		// Slot 12 opens the map list, where slot 4 is map 2 and slot 24 is map 8.
		run("Admin /mapchange", "click Admin 12");
		assertTrue(text("show Admin").contains("open inventory: FFA >> Maps: "));
		assertEquals("click Admin -999: cancelled", text("click Admin -999"));
		out = text("click Admin 4");
		assertTrue(out.contains("[Bob] FFA >> The Map was forced by Admin!"));
		assertEquals(2, mapId());
		assertEquals("world 2.0 64.0 0.0", where("Bob"));
		run("click Admin 24");
		assertEquals("world 8.0 64.0 0.0", where("Bob"));
	}

	@Test
	void aMapChangePicksEveryMapOneToEight() {
		// seen has nine places so that a map number indexes it directly, leaving index 0 unused.
		boolean[] seen = new boolean[9];
		for (int i = 0; i < 300; i++) {
			run("Admin /mapchange change");
			seen[mapId()] = true;
			assertEquals("world " + mapId() + ".0 64.0 0.0", where("Bob"));
		}
		for (int id = 1; id <= 8; id++) {
			assertTrue(seen[id], "map " + id);
		}
	}
}
