package de.dravelio.ffa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

import de.dravelio.ffa.main.Main;

/** The timed map change with a delay of 12 seconds and two of the eight spawns set. */
class MapchangeCycleTest extends PluginTest {

	@Test
	void theCountdownTellsEachPlayerOnceChangesTheMapAndRestarts() throws Exception {
		start("FFA:", "  UseMapchange: true", "  Integer:", "    MapchangeDelay: 12");
		// Before any spawn is set the countdown ends without a change.
		assertFalse(text("tick 240").contains("Error"));
		// Nor does Dora, who joined before the kit was set and got no board, stop it for good.
		run("join Dora", "tick 240", "quit Dora", "tick 20");
		setUp(2);
		run("join Bob", "at Bob world 50 64 50");

		List<String> out = run("tick 40");
		assertEquals(1, Collections.frequency(out, "[Bob] FFA >> The Map changes in 10 seconds!"));
		assertEquals(1, Collections.frequency(out, "[Admin] FFA >> The Map changes in 10 seconds!"));
		assertTrue(text("show Bob").contains("  |  10"));

		out = run("tick 200");
		assertEquals(1, Collections.frequency(out, "[Bob] FFA >> The Map changes in 5 seconds!"));
		assertEquals(1, Collections.frequency(out, "[Bob] (sound ENDERMAN_TELEPORT)"));
		int map = Main.getInstance().getConfig().getInt("MapID");
		assertTrue(map == 1 || map == 2);
		assertEquals("world " + map + ".0 64.0 0.0", where("Bob"));
		assertTrue(text("show Bob").contains("  |  12"));

		// Neither the timer nor a death adds a repeating task.
		int tasks = Bukkit.getScheduler().getPendingTasks().size();
		run("hit Admin Bob", "die Bob", "tick 240");
		assertEquals(tasks, Bukkit.getScheduler().getPendingTasks().size());

		// With nobody online the countdown restarts all the same.
		run("quit Admin", "quit Bob", "tick 500", "join Bob");
		assertTrue(run("tick 240").contains("[Bob] FFA >> The Map changes in 10 seconds!"));
	}
}
