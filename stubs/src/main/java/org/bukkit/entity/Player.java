// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
	private final Vector facing;
	private final Set<String> permissions;
	private ItemStack hand = new ItemStack(Material.AIR);

	/** A player at a location, looking along a unit vector, with the permissions given. */
	public Player(Location location, Vector facing, String... permissions) {
		super(location);
		this.facing = facing;
		this.permissions = new HashSet<>(Arrays.asList(permissions));
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}

	/** Walks the line of sight from the eye: the first block that is not air, else the one at distance max. */
	public Block getTargetBlock(HashSet<Byte> transparent, int max) {
		Location eye = getEyeLocation();
		Block block = eye.getBlock();
		for (int step = 0; step < max * 20 && block.isEmpty(); step++) {
			block = eye.add(facing.getX() / 20, facing.getY() / 20, facing.getZ() / 20).getBlock();
		}
		return block;
	}

	public ItemStack getItemInHand() { return hand; }
	public void setItemInHand(ItemStack item) { hand = item; }
}
