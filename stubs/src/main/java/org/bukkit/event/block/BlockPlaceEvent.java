// Stand-in for Bukkit, which no registry serves.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockPlaceEvent{
	Block block, against;

	public BlockPlaceEvent(Block block, Block against){
		this.block = block;
		this.against = against;
	}
	public Block getBlock(){
		return block;
	}
	public Block getBlockAgainst(){
		return against;
	}
}
