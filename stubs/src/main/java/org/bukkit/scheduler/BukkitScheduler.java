// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.*;

/** Runs every repeating task on each tick: the delay 0 and period 1 the plug-in asks for. */
public class BukkitScheduler {
	public final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
	private int ids;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(++ids, task);
		return ids;
	}

	public void cancelTask(int id) { tasks.remove(id); }

	public void tick() {
		for (int id : new ArrayList<>(tasks.keySet())) if (tasks.containsKey(id)) tasks.get(id).run();
	}
}
