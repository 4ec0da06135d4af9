// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit's Block is an interface; here a plain class.
 */
public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public boolean isEmpty() { return type == Material.AIR; }
	public Location getLocation() { return new Location(world, x, y, z); }

	/** Drops the block as an item and leaves air. */
	public void breakNaturally() {
		world.dropItem(getLocation().add(0.5, 0.5, 0.5), new ItemStack(type));
		type = Material.AIR;
	}
}
