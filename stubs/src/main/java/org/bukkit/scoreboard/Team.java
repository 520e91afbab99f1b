/* Stand-in for the Bukkit API: a team of scoreboard entries; its suffix is shown after each. */
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class Team {
	private final Set<String> entries = new HashSet<>();
	private String suffix = "";

	public void addEntry(String entry) {
		entries.add(entry);
	}

	public boolean hasEntry(String entry) {
		return entries.contains(entry);
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
}
