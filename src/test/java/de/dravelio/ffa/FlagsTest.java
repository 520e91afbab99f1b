/*
 * The flags are read when each event fires: changing BlockFoodLoose and BlockInteract in the live
 * config flips the next hunger and interact results without a reload.
 */
package de.dravelio.ffa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import de.dravelio.ffa.main.Main;

/** Hunger and interactions follow their config flags. */
class FlagsTest extends PluginTest {

	@Test
	void hungerAndInteractionsAreCancelledWhileTheirFlagIsTrue() throws Exception {
		start();
		setUp(1);
		// With the defaults, hunger is cancelled and interactions go through.
		assertEquals(Arrays.asList("hunger Admin: cancelled", "interact Admin: let through"), run("hunger Admin", "interact Admin"));
		Main.getInstance().getConfig().set("FFA.BlockFoodLoose", false);
		Main.getInstance().getConfig().set("FFA.BlockInteract", true);
		assertEquals(Arrays.asList("hunger Admin: let through", "interact Admin: cancelled"), run("hunger Admin", "interact Admin"));
	}
}
