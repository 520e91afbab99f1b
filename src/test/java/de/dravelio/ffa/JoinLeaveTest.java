/*
 * Joins players to a server with two spawns and a kit, checks what a join gives (kit, spawn of the
 * current map, tab list and sidebar), and checks that a quit announces the player and stops the
 * sidebar task.
 */
package de.dravelio.ffa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Join and leave. */
class JoinLeaveTest extends PluginTest {

	@BeforeAll
	static void spawnsAndKit() throws Exception {
		start();
		setUp(2);
	}

	@Test
	void joinGivesTheKitSpawnTablistAndSidebar() {
		assertTrue(text("join Bob").contains("[Admin] FFA >> Bob joined FFA"));
		// The 20 ticks let the sidebar refresh so that it shows the 42 Points just set.
		String show = text("Admin /points set Bob 42", "tick 20", "show Bob");
		assertTrue(show.contains("Bob at world 1.0 64.0 0.0"));
		assertTrue(show.contains("Bob inventory: 0=IRON_SWORD | armour: [null, null, null, null]"));
		assertTrue(show.contains("Bob tab list: Welcome to / FFA!"));
		assertTrue(show.contains("Bob sidebar: FFA >> Stats\n  |  \n  | » Kills :  \n  |  0\n  | » Deaths :  \n  |  0\n"
				+ "  | » Points :  \n  |  42\n  | » Rank :  \n  |  Unknown\n  | » Mapchange :  \n  |  ----"));

		run("Admin /mapchange force 2", "join Carl");
		assertEquals("world 2.0 64.0 0.0", where("Carl"));
	}

	@Test
	void leaveAnnouncesTheDisplayNameAndEndsTheSidebarRefresh() {
		// After 130 ticks the startup report has finished, so its tasks ending cannot change the
		// count taken next.
		run("tick 130");
		int tasks = Bukkit.getScheduler().getPendingTasks().size();
		run("join Dora");
		assertTrue(text("quit Dora").contains("[Admin] FFA >> Dora leaved FFA"));
		run("tick 20");
		assertEquals(tasks, Bukkit.getScheduler().getPendingTasks().size());
	}
}
