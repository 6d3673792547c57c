// Stand-in for Bukkit, which no registry serves.
package org.bukkit.scheduler;

public class BukkitTask{
	Runnable runnable;
	long wait, period;
	boolean cancelled;

	BukkitTask(Runnable runnable, long wait, long period){
		this.runnable = runnable;
		this.wait = wait;
		this.period = period;
	}
	public void cancel(){
		cancelled = true;
	}
	// One server tick; true once the task is cancelled.
	public boolean tick(){
		if(!cancelled && --wait == 0){
			wait = period;
			runnable.run();
		}
		return cancelled;
	}
}
