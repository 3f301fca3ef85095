// Stand-in for the server API, not the server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Ticks pass only when tick is called. */
public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<>();
	private final List<Long> due = new ArrayList<>();
	private long now;

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(task);
		due.add(now + delay);
	}

	/** Lets ticks pass one by one, running each task when it falls due. */
	public void tick(long ticks) {
		for(long end = now + ticks; now < end;) {
			now++;
			for(int i = 0; i < tasks.size(); i++) {
				if(due.get(i) <= now) {
					due.remove(i);
					tasks.remove(i--).run();
				}
			}
		}
	}
}
