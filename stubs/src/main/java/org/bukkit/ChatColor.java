// Stand-in for Bukkit, which no registry serves.
package org.bukkit;

public enum ChatColor{
	GREEN;

	public String toString(){
		return "\u00a7a";
	}
}
