// Stand-in for Bukkit, which no registry serves.
package org.bukkit;

public enum Material{
	AIR, GOLD_BLOCK, GOLD_PLATE, IRON_INGOT
}
