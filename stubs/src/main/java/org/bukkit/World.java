// Stand-in for Bukkit, which no registry serves.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World{
	Map<String, Block> blocks = new HashMap<>();

	public Block getBlockAt(Location l){
		// Unlike Bukkit, unset positions are always air.
		return blocks.computeIfAbsent((int)Math.floor(l.x) + " " + (int)Math.floor(l.y) + " " + (int)Math.floor(l.z), k -> new Block());
	}
}
