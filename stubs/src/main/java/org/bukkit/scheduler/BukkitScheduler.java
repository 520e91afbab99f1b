/*
 * Stand-in for the Bukkit API: runs tasks as the server's ticks pass (20 a second). Delays and
 * periods are in ticks; a delay below one tick means the next tick. The stand-in runs the
 * "asynchronous" tasks on the tick thread too, in their turn. A task that throws is logged.
 */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<>();
	private long currentTick;
	private int lastId;

	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period);
	}

	public BukkitTask runTaskLaterAsynchronously(JavaPlugin plugin, Runnable task, long delay) {
		return schedule(task, delay, 0);
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return schedule(task, delay, 0).getTaskId();
	}

	public void cancelTask(int taskId) {
		tasks.removeIf(task -> task.getTaskId() == taskId);
	}

	/** The tasks still to run, once or again. */
	public List<BukkitTask> getPendingTasks() {
		return new ArrayList<>(tasks);
	}

	private BukkitTask schedule(Runnable runnable, long delay, long period) {
		BukkitTask task = new BukkitTask(++lastId, runnable, currentTick + Math.max(1, delay), period);
		tasks.add(task);
		return task;
	}

	/** One tick: every task that is due runs, in the order it was scheduled. */
	public void tick() {
		currentTick++;
		for (BukkitTask task : new ArrayList<>(tasks)) {
			if (task.nextTick > currentTick) {
				continue;
			}
			if (task.period > 0) {
				task.nextTick += task.period;
			} else {
				tasks.remove(task);
			}
			try {
				task.runnable.run();
			} catch (Throwable e) {
				Bukkit.getConsoleSender().sendMessage("[WARN] Task #" + task.getTaskId() + " generated an exception: " + e);
				e.printStackTrace();
			}
		}
	}
}
