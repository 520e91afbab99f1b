/* Stand-in for the Bukkit API: a titled list of entries, each with a score. */
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
	private final Map<String, Integer> scores = new LinkedHashMap<>();
	private String displayName;
	private DisplaySlot displaySlot;

	Objective(String name) {
		this.displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		displaySlot = slot;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}

	/** Every entry with its score, as set. */
	public Map<String, Integer> getScores() {
		return scores;
	}
}
