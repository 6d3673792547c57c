/*
 * A repeating task tied to one player. Each run adds numSpawns iron ingots to that player's
 * inventory while onPressureMine is true. The constructor registers the task as a listener, and
 * its move handler recomputes the flag on every move of that player. So payout depends only on
 * where the player last stood.
 */
package com.gmail.SpielMC;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class ScheduledMaterialSpawner extends BukkitRunnable implements Listener{

	private final JavaPlugin plugin;
	private Player p;
	boolean onPressureMine;
	int numSpawns;
	
	public ScheduledMaterialSpawner(int numSpawns, JavaPlugin plugin, Player p, Material material){
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin= plugin;
		this.p = p;
		this.numSpawns = numSpawns;
		
	}
	@Override
	public void run() {
		if(onPressureMine){
			PlayerInventory inventory = p.getInventory();
			// This is always iron ingots; the material passed to the constructor is not stored.
			ItemStack stack = new ItemStack(Material.IRON_INGOT, numSpawns);
			inventory.addItem(stack);
	
		}
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		// Reference comparison; moves by any other player leave the flag untouched.
		if(e.getPlayer() != this.p){
			return;
		}
		
		Player p = e.getPlayer();
		Location l = p.getLocation();
		
		// The block at the player's feet is taken as the plate and the one below it as gold. Feet
		// at y=66.0 check blocks 66 and 65, matching the layout that create builds.
		Location plateLoc = new Location(l.getWorld(), l.getX(), l.getY(), l.getZ());
		Location goldLoc = new Location(plateLoc.getWorld(), plateLoc.getX(), plateLoc.getY()-1, plateLoc.getZ());
		
		if(plateLoc.getBlock().getType() == Material.GOLD_PLATE){
			if(goldLoc.getBlock().getType() == Material.GOLD_BLOCK){
				onPressureMine = true;
			}
			else{
				onPressureMine = false;
			}
		}
		else{
			onPressureMine = false;
		}
		
		
	}
}
