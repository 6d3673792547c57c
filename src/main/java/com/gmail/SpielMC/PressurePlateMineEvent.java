/*
 * Logs the type of every placed block and of the block it was placed against. When a gold pressure
 * plate goes onto a gold block, it also logs "LOGGED".
 */
package com.gmail.SpielMC;

import java.util.logging.Logger;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class PressurePlateMineEvent implements Listener {
	Logger l;
	String blockPlaced;
	PressurePlateMineEvent(Logger l){
		this.l = l;
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent evt){
		l.info("Block placed: " + evt.getBlock().getType().toString());
		l.info("Placed against: " + evt.getBlockAgainst().getType().toString());
		
		// Materials are compared by their enum names as strings.
		if(evt.getBlock().getType().toString().equals("GOLD_PLATE") && evt.getBlockAgainst().getType().toString().equals("GOLD_BLOCK")){
			l.info("LOGGED");
		}
		
	}
	
}
