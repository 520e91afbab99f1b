/*
 * Runs /points add, set and remove as the operator and reads the results from points.yml, then
 * checks that bad names, amounts and forms and use from the console all leave the 60 Points
 * untouched.
 */
package de.dravelio.ffa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /points. */
class PointsTest extends PluginTest {

	private static int points(String name) {
		return yml("points.yml").getInt(name + ".points");
	}

	@Test
	void pointsAddsSetsAndRemovesInPointsYml() throws Exception {
		start();
		setUp(1);
		run("join Bob");
		// bo finds Bob by name prefix, and the reply uses the full name.
		assertTrue(text("Admin /points add bo 30").contains("[Admin] FFA >> You have added 30 Points to Bob"));
		assertEquals(30, points("Bob"));
		assertTrue(text("Admin /points set Bob 100").contains("[Admin] FFA >> You have set the Points of Bob to 100 Points!"));
		assertEquals(100, points("Bob"));
		assertTrue(text("Admin /points remove Bob 40").contains("[Admin] FFA >> You have removed 40 Points from Bob"));
		assertEquals(60, points("Bob"));

		assertTrue(text("Admin /points add Nobody 5").contains("[Admin] Player not found!"));
		assertTrue(text("Admin /points remove Bob many").contains("[Admin] FFA >> Usage: /points remove [<Name>] [<Amount>]"));
		assertEquals(60, points("Bob"));
		// Any form that is not a known subcommand with one name and one amount, including no
		// subcommand at all, gets the command list.
		for (String form : new String[] {"", " add", " give Bob 5", " add Bob 5 6"}) {
			assertTrue(text("Admin /points" + form).contains("[Admin] FFA >> Points Commands"), form);
		}
		assertTrue(text("/points add Bob 5").contains("You must be a player for this command!"));
		assertEquals(60, points("Bob"));
	}
}
