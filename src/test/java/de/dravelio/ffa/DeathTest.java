/*
 * Plays kills and deaths with AddExpOnKill at 50, checks the stats, points, exp and rank files
 * after each, and checks where a dead player respawns. Both tests share the server from
 * @BeforeAll, so what one writes is still there for the other.
 */
package de.dravelio.ffa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import de.dravelio.ffa.util.RankAPI;

/** Death and respawn, with 50 exp a kill so the first kill reaches Soldier. */
class DeathTest extends PluginTest {

	@BeforeAll
	static void players() throws Exception {
		start("FFA:", "  Exp:", "    AddExpOnKill: 50");
		setUp(2);
		run("join Bob", "join Carl");
	}

	@Test
	void theKillGoesToTheKillerElseTheLastHitterElseNobody() {
		run("hit Carl Bob");
		String out = text("die Bob Admin");
		assertTrue(out.contains("[Carl] FFA >> Bob got killed by Admin"));
		assertFalse(out.contains("slain"));
		assertEquals(1, yml("Stats.yml").getInt("Admin.kills"));
		assertEquals(1, yml("Stats.yml").getInt("Bob.deaths"));
		// The killer gains 5 Points and the victim loses 5.
		assertEquals(5, yml("points.yml").getInt("Admin.points"));
		assertEquals(-5, yml("points.yml").getInt("Bob.points"));
		assertEquals(50, yml("Exp.yml").getInt("Admin.exp"));
		assertEquals("§eSoldier", yml("Ranks.yml").getString("Admin.rank"));

		// The direct kill has used up Carl's earlier hit.
		assertTrue(text("die Bob").contains("[Admin] FFA >> Bob got killed!"));

		// Bob dies with no killer, so the kill goes to Carl, who hit him last.
		out = text("hit Carl Bob", "die Bob");
		assertTrue(out.contains("[Carl] FFA >> You killed Bob"));
		assertTrue(out.contains("[Carl] FFA >> You got a Rankup to: Soldier"));
		assertEquals(1, yml("Stats.yml").getInt("Carl.kills"));

		out = text("die Bob");
		assertTrue(out.contains("[Admin] FFA >> Bob got killed!"));
		// Four deaths at 5 Points each give -20, so a death costs 5 even when nobody gets the
		// kill, and Carl's used-up hit earns him no second kill.
		assertEquals(4, yml("Stats.yml").getInt("Bob.deaths"));
		assertEquals(1, yml("Stats.yml").getInt("Carl.kills"));
		assertEquals(-20, yml("points.yml").getInt("Bob.points"));

		// A kill that takes the exp past a threshold, not onto it, still ranks up.
		RankAPI.setExp("Admin", 80);
		// Carl's death adds 50 exp, taking Admin from 80 to 130.
		run("die Carl Admin");
		assertEquals("§aFighter", yml("Ranks.yml").getString("Admin.rank"));
	}

	@Test
	void respawnIsAtTheSpawnOfTheStoredMapWithTheKit() {
		// The forced map 2 decides the respawn, not where Bob stood, and the kit's sword replaces
		// the bow given in slot 0.
		run("give Bob 0 bow", "Admin /mapchange force 2", "at Bob world 9 9 9", "die Bob");
		assertEquals("world 2.0 64.0 0.0", where("Bob"));
		assertTrue(text("show Bob").contains("Bob inventory: 0=IRON_SWORD |"));
	}
}
