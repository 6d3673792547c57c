// Stand-in for Bukkit, which no registry serves.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender{
	public Location location;
	PlayerInventory inventory = new PlayerInventory();

	public Player(Location location){
		this.location = location;
	}
	public String getName(){
		// Fixed here; Bukkit gives each player's own name.
		return "Player1";
	}
	public void sendMessage(String message){
		System.out.println(message);
	}
	public Location getLocation(){
		return location;
	}
	public World getWorld(){
		return location.getWorld();
	}
	public PlayerInventory getInventory(){
		return inventory;
	}
}
