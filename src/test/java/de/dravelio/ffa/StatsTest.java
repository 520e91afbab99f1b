/*
 * Bob dies once to Admin, then /stats opens a menu of one player's stats, checked item by item,
 * where any click is cancelled.
 */
package de.dravelio.ffa;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /stats. */
class StatsTest extends PluginTest {

	@Test
	void statsShowsOwnOrAnotherPlayersMenuThatNoClickChanges() throws Exception {
		start();
		setUp(1);
		run("join Bob", "die Bob Admin");

		run("Admin /stats");
		String menu = text("show Admin");
		assertTrue(menu.contains("open inventory: Your Stats: "));
		assertTrue(menu.contains("2=IRON_SWORD \"Kills: 1\""));
		assertTrue(menu.contains("4=SIGN \"Deaths: 0\""));
		assertTrue(menu.contains("6=NETHER_STAR \"Points: 5\""));
		// One kill with the default config gives 2 exp.
		assertTrue(menu.contains("20=NETHER_STAR \"Exp: 2\""));
		// With no deaths the ratio shows the kill count, 1.0.
		assertTrue(menu.contains("22=NAME_TAG \"K/D Ratio: 1.0\""));
		assertTrue(text("click Admin 2").endsWith("cancelled"));

		// A name prefix finds Bob here too.
		run("Admin /stats bo");
		menu = text("show Admin");
		assertTrue(menu.contains("open inventory: Bob's Stats: "));
		assertTrue(menu.contains("4=SIGN \"Deaths: 1\""));
		assertTrue(menu.contains("6=NETHER_STAR \"Points: -5\""));
		assertTrue(text("click Admin 22").endsWith("cancelled"));

		assertTrue(text("Admin /stats Nobody").contains("[Admin] FFA >> Player not found!"));
		// Two names are refused, and the console cannot open the menu.
		assertTrue(text("Admin /stats Bob Admin").contains("[Admin] Unknown command!"));
		assertTrue(text("/stats").contains("You must be a player for this command."));
	}
}
