/* Stand-in for the Bukkit API: a plug-in's plugin.yml (name, version, main class, commands). */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

/**
 * A missing name, version or main becomes the text "null" here. Bukkit rejects such a plugin.yml
 * with an InvalidDescriptionException.
 */
public class PluginDescriptionFile {
	private final String name, version, main;
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

	public PluginDescriptionFile(InputStream in) {
		Map<?, ?> yml = new Yaml().load(in);
		name = String.valueOf(yml.get("name"));
		version = String.valueOf(yml.get("version"));
		main = String.valueOf(yml.get("main"));
		if (yml.get("commands") instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) yml.get("commands")).entrySet()) {
				Object usage = e.getValue() instanceof Map ? ((Map<?, ?>) e.getValue()).get("usage") : null;
				String command = e.getKey().toString().toLowerCase();
				commands.put(command, new PluginCommand(command, usage == null ? null : usage.toString()));
			}
		}
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	public Map<String, PluginCommand> getCommands() {
		return commands;
	}
}
