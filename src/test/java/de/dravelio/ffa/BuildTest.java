/*
 * Checks that breaking, placing and dropping are cancelled for everyone until /build puts a player
 * in build mode, and that a second /build takes it away again.
 */
package de.dravelio.ffa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** Build mode. */
class BuildTest extends PluginTest {

	@Test
	void onlyPlayersInBuildModeBreakPlaceOrDrop() throws Exception {
		start();
		setUp(1);
		run("join Bob");
		assertEquals(Arrays.asList("break Admin: cancelled", "place Admin: cancelled", "drop Admin: cancelled"),
				run("break Admin", "place Admin", "drop Admin"));

		assertTrue(text("Admin /build").contains("[Admin] (title Build-Mode / enabled)"));
		// Only Admin toggled build mode, so Bob's break is still cancelled.
		assertEquals(Arrays.asList("break Admin: let through", "place Admin: let through", "drop Admin: let through",
				"break Bob: cancelled"), run("break Admin", "place Admin", "drop Admin", "break Bob"));

		assertTrue(text("Admin /build").contains("[Admin] (title Build-Mode / disabled)"));
		assertEquals(Arrays.asList("place Admin: cancelled"), run("place Admin"));
	}
}
