package de.dravelio.ffa;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

import standin.StandInServer;

/**
 * Starts the stand-in server in the test's working folder with FFA loaded as a server loads it
 * (plugin.yml, main class, onEnable) from a clean plugins/FFA, and drives it by console lines.
 */
public abstract class PluginTest {
	private static final List<String> out = new ArrayList<>();
	private static StandInServer server;

	/** The config lines, if any, are written to config.yml before the plug-in is enabled. */
	protected static void start(String... configLines) throws Exception {
		File folder = new File("plugins");
		if (folder.exists()) {
			try (Stream<java.nio.file.Path> files = Files.walk(folder.toPath())) {
				files.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
			}
		}
		if (configLines.length > 0) {
			new File(folder, "FFA").mkdirs();
			Files.write(new File(folder, "FFA/config.yml").toPath(), String.join("\n", configLines).getBytes(StandardCharsets.UTF_8));
		}
		server = new StandInServer(out::add);
		server.load(new File(System.getProperty("ffa.plugin")));
	}

	/** Carries out the console lines; what they printed, one string a line. */
	protected static List<String> run(String... lines) {
		int from = out.size();
		for (String line : lines) {
			server.line(line);
		}
		return new ArrayList<>(out.subList(from, out.size()));
	}

	protected static String text(String... lines) {
		return String.join("\n", run(lines));
	}

	/**
	 * An operator Admin sets the kit (an iron sword in slot 0) and spawns 1..n, spawn i at
	 * "world i 64 0", then joins again to get them.
	 */
	protected static void setUp(int spawns) {
		run("join Admin", "op Admin", "give Admin 0 iron_sword", "Admin /setkit");
		for (int i = 1; i <= spawns; i++) {
			run("at Admin world " + i + " 64 0", "Admin /setspawn");
		}
		run("quit Admin", "join Admin");
	}

	/** Where the player stands, as "world X Y Z". */
	protected static String where(String name) {
		return Bukkit.getPlayer(name).getLocation().toString();
	}

	protected static YamlConfiguration yml(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/FFA", name));
	}

	protected static String file(String name) throws IOException {
		return new String(Files.readAllBytes(new File("plugins/FFA", name).toPath()), StandardCharsets.UTF_8);
	}
}
