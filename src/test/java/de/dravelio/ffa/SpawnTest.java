/*
 * Checks that /spawn waits 100 ticks, five seconds, and then moves the player to spawn 1 even when
 * two spawns exist.
 */
package de.dravelio.ffa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SpawnTest extends PluginTest {

	@Test
	void spawnTeleportsToSpawnOneAfterTheCountdown() throws Exception {
		start();
		setUp(2);
		run("at Admin world 50 80 50");
		assertTrue(text("Admin /spawn").contains("[Admin] FFA >> You will be teleportet to the Spawn in 5 seconds!"));
		// At tick 99 the player has not moved; the 100th tick moves them.
		run("tick 99");
		assertEquals("world 50.0 80.0 50.0", where("Admin"));
		run("tick 1");
		assertEquals("world 1.0 64.0 0.0", where("Admin"));
	}
}
