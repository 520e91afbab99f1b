/*
 * Stand-in for the Bukkit API: a configuration read from and written to a YAML file through
 * SnakeYAML. Items and locations are written as maps marked with "==" and read back as objects.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
	private static final String ITEM = "org.bukkit.inventory.ItemStack";
	private static final String LOCATION = "org.bukkit.Location";

	/** The file's values; a missing file gives an empty configuration, a broken one is reported. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
				Object data = fromYaml(new Yaml().load(in));
				if (data instanceof Map) {
					cfg.root = (Map<String, Object>) data;
				}
			} catch (IOException | YAMLException e) {
				System.err.println("Cannot load " + file + ": " + e);
			}
		}
		return cfg;
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(toYaml(values()));
	}

	private static Object toYaml(Object value) {
		Map<String, Object> map = new LinkedHashMap<>();
		if (value instanceof ItemStack) {
			ItemStack item = (ItemStack) value;
			map.put("==", ITEM);
			map.put("type", item.getType().name());
			map.put("amount", item.getAmount());
			map.put("damage", (int) item.getDurability());
			if (item.getItemMeta().getDisplayName() != null) {
				map.put("display-name", item.getItemMeta().getDisplayName());
			}
		} else if (value instanceof Location) {
			Location loc = (Location) value;
			map.put("==", LOCATION);
			map.put("world", loc.getWorld().getName());
			map.put("x", loc.getX());
			map.put("y", loc.getY());
			map.put("z", loc.getZ());
			map.put("yaw", (double) loc.getYaw());
			map.put("pitch", (double) loc.getPitch());
		} else if (value instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				map.put(e.getKey().toString(), toYaml(e.getValue()));
			}
		} else if (value instanceof List) {
			List<Object> list = new ArrayList<>();
			for (Object element : (List<?>) value) {
				list.add(toYaml(element));
			}
			return list;
		} else {
			return value;
		}
		return map;
	}

	private static Object fromYaml(Object value) {
		if (value instanceof List) {
			ArrayList<Object> list = new ArrayList<>();
			for (Object element : (List<?>) value) {
				list.add(fromYaml(element));
			}
			return list;
		}
		if (!(value instanceof Map)) {
			return value;
		}
		Map<?, ?> data = (Map<?, ?>) value;
		if (ITEM.equals(data.get("=="))) {
			// A missing amount or damage key throws here. Bukkit uses 1 and 0 instead and leaves
			// those keys out when it writes the defaults.
			ItemStack item = new ItemStack(Material.valueOf((String) data.get("type")), number(data, "amount").intValue(),
					number(data, "damage").shortValue());
			if (data.get("display-name") != null) {
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName((String) data.get("display-name"));
				item.setItemMeta(meta);
			}
			return item;
		}
		if (LOCATION.equals(data.get("=="))) {
			return new Location(Bukkit.getWorld((String) data.get("world")), number(data, "x").doubleValue(),
					number(data, "y").doubleValue(), number(data, "z").doubleValue(), number(data, "yaw").floatValue(),
					number(data, "pitch").floatValue());
		}
		Map<String, Object> map = new LinkedHashMap<>();
		for (Map.Entry<?, ?> e : data.entrySet()) {
			map.put(String.valueOf(e.getKey()), fromYaml(e.getValue()));
		}
		return map;
	}

	private static Number number(Map<?, ?> data, String key) {
		return (Number) data.get(key);
	}
}
