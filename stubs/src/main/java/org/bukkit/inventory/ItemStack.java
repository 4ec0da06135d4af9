// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ItemStack {
	private final Material type;
	private int amount;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public MaterialData getData() { return new MaterialData(type); }

	/** Equal when of the same kind and amount. */
	@Override
	public boolean equals(Object o) {
		// Only type and amount; Bukkit also compares durability and item meta.
		return o instanceof ItemStack && ((ItemStack) o).type == type && ((ItemStack) o).amount == amount;
	}

	@Override
	public int hashCode() {
		return type.hashCode() * 31 + amount;
	}

	@Override
	public String toString() {
		return type + " x " + amount;
	}
}
