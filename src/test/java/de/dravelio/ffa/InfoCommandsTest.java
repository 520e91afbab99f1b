/*
 * Runs /help, /ffa and /admin as Bob, a plain player, as Admin, the operator, and from the
 * console, then tries the admin commands as Bob and checks that the files, build state and
 * position stay as they were. All four tests share one setup.
 */
package de.dravelio.ffa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** /help, /ffa, /admin, and who may run the admin commands. */
class InfoCommandsTest extends PluginTest {

	@BeforeAll
	static void players() throws Exception {
		start();
		setUp(1);
		run("join Bob");
	}

	@Test
	void helpShowsThePageWithTheCountdownAndRejectsArguments() {
		String out = text("Bob /help");
		assertTrue(out.contains("[Bob] FFA >> HELP"));
		assertTrue(out.contains("[Bob] - /spawn - Teleports you in 5 seconds to the Spawn"));
		assertTrue(text("Bob /help 2").contains("[Bob] Unknown command!"));
		// From the console /help refuses and points to the server's own help.
		assertTrue(text("/help").contains("You must be a player for this command. To see the help type '?'"));
	}

	@Test
	void ffaShowsTheVersionFromPluginYml() {
		assertTrue(text("Bob /ffa").contains("[Bob] Version: 1.0"));
	}

	@Test
	void adminListsTheAdminCommandsOnlyForHoldersOfThePermission() {
		assertTrue(text("Admin /admin").contains("[Admin] - /build - Toggle Build-Mode"));
		// Without the permission, /admin prints only the server's log line for the command.
		assertEquals(Arrays.asList("Bob issued server command: /admin"), run("Bob /admin"));
	}

	@Test
	void playersWithoutThePermissionChangeNothing() throws Exception {
		String locations = file("Locations.yml");
		String kit = file("kit.yml");
		for (String command : new String[] {"/setspawn", "/setmap Arena", "/setkit", "/build", "/points set Bob 9", "/mapchange force 1"}) {
			// A refused command prints exactly one line.
			assertEquals(1, run("Bob " + command).size(), command);
		}
		assertEquals(locations, file("Locations.yml"));
		assertEquals(kit, file("kit.yml"));
		assertTrue(text("break Bob").endsWith("cancelled"));
		assertEquals("world 1.0 64.0 0.0", where("Bob"));
	}
}
