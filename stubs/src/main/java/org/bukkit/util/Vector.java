// Stand-in for the Bukkit API.
package org.bukkit.util;

import java.util.Locale;

public class Vector {
	/**
	 * Immutable here; Bukkit's Vector is mutable.
	 */
	private final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }

	@Override
	public String toString() {
		return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", x, y, z);
	}
}
