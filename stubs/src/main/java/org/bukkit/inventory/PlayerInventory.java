/* Stand-in for the Bukkit API: a player's 36 slots and four armour slots. */
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	private final ItemStack[] armour = new ItemStack[4];

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	/** Helmet, chestplate, leggings and boots. */
	public ItemStack[] getArmorContents() {
		return armour.clone();
	}

	public void setHelmet(ItemStack item) {
		armour[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armour[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armour[2] = item;
	}

	public void setBoots(ItemStack item) {
		armour[3] = item;
	}
}
