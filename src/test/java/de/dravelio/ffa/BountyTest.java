/*
 * Drives /bounty through console lines: a player pays Points for a levelled bounty, the target's
 * next killer collects it once, and only holders of the permission can remove one. Balances are
 * read back through PointsAPI.
 */
package de.dravelio.ffa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import de.dravelio.ffa.util.PointsAPI;

/** Bounties. */
class BountyTest extends PluginTest {

	@Test
	void aPaidBountyIsCollectedByTheKillerAndRemovedOnlyWithThePermission() throws Exception {
		start();
		setUp(1);
		run("join Bob", "join Carl");
		assertTrue(text("Bob /bounty").contains("[Bob] FFA >> Bounty Help"));
		assertTrue(text("Bob /bounty level").contains("[Bob] Level 6 - Level 6 costs you 1000 Points and set a 1000 Points Bounty to the target player."));

		// Admin has no Points yet in this run, so even a level 1 bounty is refused.
		assertTrue(text("Admin /bounty add Bob 1").contains("[Admin] FFA >> You don't have enough Points for this Bounty!"));
		run("Admin /points set Admin 120");
		String out = text("Admin /bounty add Bob 2");
		assertTrue(out.contains("[Admin] FFA >> You have created the Level 2 Bounty on your target."));
		assertTrue(out.contains("[Bob] FFA >> An Level 2 Bounty have been placed on your head!"));
		assertTrue(out.contains("[Carl] FFA >> An Level 2 Bounty have been placed on Bob!"));
		// 120 set and 20 left shows that a level 2 bounty costs 100 Points.
		assertEquals(20, PointsAPI.getPoints("Admin"));

		// Level 7 is above the top level, a word is no level, and an unknown target is refused;
		// none of the three charges anything, so the balance stays 20.
		assertTrue(text("Admin /bounty add Bob 7").contains("[Admin] FFA >> If you want to see the levels type /bountyhunter level !"));
		assertTrue(text("Admin /bounty add Bob two").contains("[Admin] FFA >> Usage: /bounty add [<Name>] [<Level>]"));
		assertTrue(text("Admin /bounty add Nobody 1").contains("[Admin] FFA >> Player not found!"));
		assertEquals(20, PointsAPI.getPoints("Admin"));

		out = text("die Bob Carl");
		assertTrue(out.contains("[Carl] FFA >> You have been rewarded with 100 Points for killing Bob!"));
		assertTrue(out.contains("[Admin] FFA >> The Bounty from Bob has been collected by Carl!"));
		// 105 is the 100-point bounty plus the 5 Points any kill gives.
		assertEquals(105, PointsAPI.getPoints("Carl"));
		// A collected bounty is gone, so a second kill of Bob pays nothing.
		assertFalse(text("die Bob Carl").contains("rewarded"));

		run("Carl /bounty add Admin 1");
		assertTrue(text("Bob /bounty remove Admin").contains("[Bob] You don't have the permission for this!"));
		assertTrue(text("Admin /bounty remove Admin").contains("[Admin] FFA >> You have removed Admin from the Bounty-List!"));
		assertFalse(text("die Admin Bob").contains("rewarded"));
	}
}
