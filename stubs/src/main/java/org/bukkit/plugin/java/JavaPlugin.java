// Stand-in for Bukkit, which no registry serves.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin{
	Server server;
	Logger logger;

	/**
	 * Server calls this before onEnable; Bukkit's JavaPlugin has no such public method.
	 */
	public void init(Server server, Logger logger){
		this.server = server;
		this.logger = logger;
	}
	public Server getServer(){
		return server;
	}
	public Logger getLogger(){
		return logger;
	}
	public void onEnable(){
	}
	public void onDisable(){
	}
	public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args){
		return false;
	}
}
