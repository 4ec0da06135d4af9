// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<>();
	/** For each task, the tick it is next due and its period. */
	private final List<long[]> due = new ArrayList<>();
	private long now;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		due.add(new long[] { now + delay, period });
		return tasks.size();
	}

	/** Moves on one tick and runs each task that is due. */
	public void tick() {
		now++;
		for (int i = 0; i < tasks.size(); i++) {
			if (due.get(i)[0] <= now) {
				due.get(i)[0] = now + due.get(i)[1];
				tasks.get(i).run();
			}
		}
	}
}
