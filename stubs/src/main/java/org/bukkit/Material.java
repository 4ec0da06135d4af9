// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Arrays;

/** The kinds of block and item, with their ids. */
public enum Material {
	AIR(0), STONE(1), SAND(12), TORCH(50), LADDER(65);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		return Arrays.stream(values()).filter(m -> m.id == id).findFirst().orElse(null);
	}
}
