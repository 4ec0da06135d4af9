// Stand-in for the Spout plug-in.
package org.getspout.spoutapi;

import org.bukkit.plugin.java.JavaPlugin;
import org.getspout.spoutapi.event.spout.ServerTickEvent;

/** Fires a ServerTickEvent on every tick once the server enables it. */
public class Spout extends JavaPlugin {
	@Override
	public void onEnable() {
		getServer().getScheduler().scheduleSyncRepeatingTask(this,
				() -> getServer().getPluginManager().callEvent(new ServerTickEvent()), 1, 1);
	}
}
