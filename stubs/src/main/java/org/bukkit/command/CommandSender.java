// Stand-in for Bukkit, which no registry serves.
package org.bukkit.command;

public interface CommandSender{
	String getName();
	void sendMessage(String message);
}
