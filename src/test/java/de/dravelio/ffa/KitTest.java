package de.dravelio.ffa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import de.dravelio.ffa.util.Vars;

class KitTest extends PluginTest {

	private static String inventory(String name) {
		return text("show " + name).split("\n")[1];
	}

	@Test
	void theKitIsGivenSlotForSlotAtOnceAndAfterARestart() throws Exception {
		start();
		run("join Admin", "op Admin", "give Admin 0 iron_sword", "give Admin 2 arrow 16", "Admin /setkit", "Admin /setspawn");
		assertTrue(file("kit.yml").contains("ARROW"));

		// A slot that is empty in the kit is emptied on the player too.
		run("join Bob", "give Bob 1 bow", "die Bob");
		assertEquals("Bob inventory: 0=IRON_SWORD, 2=ARROW x16 | armour: [null, null, null, null]", inventory("Bob"));

		// A restart reads the kit from kit.yml.
		Vars.kitCfg = YamlConfiguration.loadConfiguration(Vars.kitFile);
		run("join Carl");
		assertEquals("Carl inventory: 0=IRON_SWORD, 2=ARROW x16 | armour: [null, null, null, null]", inventory("Carl"));
	}
}
