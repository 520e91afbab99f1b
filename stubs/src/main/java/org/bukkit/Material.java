/* Stand-in for the Bukkit API: the item types the plug-in names, and a few for kits. */
package org.bukkit;

public enum Material {
	AIR, GRASS, SIGN, STAINED_GLASS_PANE, IRON_SWORD, IRON_HELMET, NETHER_STAR, NAME_TAG,
	DIAMOND_SWORD, BOW, ARROW, GOLDEN_APPLE, IRON_CHESTPLATE
}
