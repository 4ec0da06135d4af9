// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.Vector;

public class FallingBlock extends Entity {
	private final int blockId;

	public FallingBlock(Location location, int blockId) {
		super(location);
		this.blockId = blockId;
	}

	public int getBlockId() { return blockId; }

	/** Moves by the velocity and falls faster, or lands when the next position is inside a block. */
	public void tick() {
		Location next = getLocation().add(velocity.getX(), velocity.getY(), velocity.getZ());
		if (next.getBlock().isEmpty()) {
			location = next;
			velocity = new Vector(velocity.getX(), velocity.getY() - 0.04, velocity.getZ());
		} else {
			location.getBlock().setType(Material.getMaterial(blockId));
			remove();
		}
	}
}
