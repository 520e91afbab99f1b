/*
 * Enables the plug-in on a clean folder and checks the defaults it writes to config.yml, that each
 * command in plugin.yml gets an executor, and the startup report printed after a delay.
 */
package de.dravelio.ffa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import de.dravelio.ffa.main.Main;

class EnableTest extends PluginTest {

	@Test
	void enableWritesTheDefaultsRegistersEveryCommandAndPrintsTheTimedLines() throws Exception {
		start();
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/FFA/config.yml"));
		assertEquals(380, cfg.getInt("FFA.Integer.MapchangeDelay"));
		assertEquals("FFA.SetmapCMD", cfg.getString("FFA.Permissions.SetmapCMD"));
		assertNotNull(cfg.getString("FFA.Messages.CantAffordBounty"));
		assertNotNull(cfg.getString("FFA.Messages.NoPermission"));
		assertEquals(Boolean.FALSE, cfg.get("FFA.BlockInteract"));
		// MapCount starts at 0, with no spawn set yet.
		assertEquals(0, cfg.get("MapCount"));

		for (PluginCommand command : Main.getInstance().getDescription().getCommands().values()) {
			assertNotNull(command.getExecutor(), command.getName());
		}
		assertTrue(Main.getInstance().getDescription().getCommands().containsKey("setmap"));

		// Nothing prints in the first 4 ticks; the next 126 bring the whole report, which says the
		// stats and location files were not loaded and the update check could not connect, while
		// Stats.yml is still not created.
		assertTrue(run("tick 4").isEmpty());
		List<String> lines = run("tick 126");
		assertEquals(Arrays.asList("Loading config...", "Config loaded!", "Loading stats...",
				"Stats file was not created or loaded!", "Loading locations...", "Location file was not created or loaded!",
				"Checking for an update...", "Can't connect to spigot!"), lines);
		assertFalse(new File("plugins/FFA/Stats.yml").exists());
	}
}
