/*
 * Points ffa.updater.url at a local update site that answers for resource 43258, then reads the
 * report the plug-in prints on tick 125 after it is enabled.
 */
package de.dravelio.ffa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.UpdateSite;

class UpdateCheckTest extends PluginTest {

	/** Enables the plug-in against an update site that answers 43258 with this version. */
	private static List<String> checkAgainst(String version, boolean siteUp) throws Exception {
		UpdateSite site = new UpdateSite(0, Collections.singletonMap("43258", version));
		System.setProperty("ffa.updater.url", site.getAddress());
		// Stopping the site before start leaves the address refusing connections, which gives the
		// failure line.
		if (!siteUp) {
			site.stop();
		}
		try {
			start();
			// The report comes on tick 125, so the output of the first 124 ticks is dropped.
			run("tick 124");
			return run("tick 1");
		} finally {
			site.stop();
		}
	}

	@Test
	void theSameVersionGivesNoUpdateAnotherAnUpdateAndNoAnswerAFailure() throws Exception {
		assertEquals(Arrays.asList("--------------------", "Version: 1.0", "You have the newest version of FFA!",
				"--------------------"), checkAgainst("1.0", true));
		assertEquals(Arrays.asList("--------------------", "Version: 1.0", "!UPDATE AVAILABLE!",
				"--------------------"), checkAgainst("1.1", true));
		assertEquals(Arrays.asList("Can't connect to spigot!"), checkAgainst("1.0", false));
	}
}
