// Stand-in for Bukkit, which no registry serves.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable{
	public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period){
		BukkitTask task = new BukkitTask(this, delay, period);
		plugin.getServer().tasks.add(task);
		return task;
	}
}
