/* Stand-in for the Bukkit API: numbered item slots under a title; an empty slot holds null. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
	private final String name;
	private final ItemStack[] items;

	public Inventory(int size, String name) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	/** Air, like null, empties the slot. */
	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}

	/** A copy of every slot, empty ones as null. */
	public ItemStack[] getContents() {
		return items.clone();
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}
}
