// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Entity {
	protected Location location;
	protected Vector velocity = new Vector(0, 0, 0);

	/** Makes the entity in the world of the location. */
	public Entity(Location location) {
		this.location = location.clone();
		location.getWorld().entities.add(this);
	}

	/** A fresh copy on every call, since callers move it with add. */
	public Location getLocation() { return location.clone(); }
	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }

	/** Takes the entity out of its world; harmless a second time. */
	public void remove() {
		location.getWorld().entities.remove(this);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " at " + location;
	}
}
