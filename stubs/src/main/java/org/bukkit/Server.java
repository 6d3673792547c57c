// Stand-in for Bukkit, which no registry serves: the server's part and its console, with one world and one player.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class Server{
	public World world = new World();
	public Player player = new Player(new Location(world, 0.5, 64, 0.5));
	public List<BukkitTask> tasks = new ArrayList<>();
	public JavaPlugin plugin;
	PluginManager manager = new PluginManager();
	List<String> commands = new ArrayList<>();

	// Loads the plugin that plugin.yml's main: names, and enables it.
	public Server() throws Exception{
		String name = "", main = "";
		Scanner yml = new Scanner(Server.class.getResourceAsStream("/plugin.yml"));
		while(yml.hasNextLine()){
			String l = yml.nextLine();
			String[] kv = l.trim().split(":\\s*", 2);
			if(l.startsWith("name:")){
				name = kv[1];
			}
			if(l.startsWith("main:")){
				main = kv[1];
			}
			if(l.matches("  \\w+:\\s*")){
				commands.add(kv[0]);
			}
		}
		String tag = "[" + name + "] ";
		Logger log = Logger.getAnonymousLogger();
		log.setUseParentHandlers(false);
		log.addHandler(new Handler(){
			public void publish(LogRecord r){
				System.out.println(tag + r.getMessage());
			}
			public void flush(){
			}
			public void close(){
			}
		});
		plugin = (JavaPlugin)Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.init(this, log);
		plugin.onEnable();
	}

	public PluginManager getPluginManager(){
		return manager;
	}

	// One line typed by the player; a command gives what onCommand returns.
	public boolean type(String line) throws Exception{
		String[] w = line.trim().split("\\s+");
		if(line.startsWith("/")){
			String c = w[0].substring(1);
			if(!commands.contains(c)){
				System.out.println("Unknown command: " + c);
				return false;
			}
			// A false result is only returned here; Bukkit would then also send the command's
			// usage text from plugin.yml, if one is set.
			return plugin.onCommand(player, new Command(c), c, Arrays.copyOfRange(w, 1, w.length));
		}
		Location l = w.length > 3 ? new Location(world, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3])) : null;
		switch(w[0]){
			case "move":
				l.yaw = w.length > 5 ? Float.parseFloat(w[4]) : player.location.yaw;
				l.pitch = w.length > 5 ? Float.parseFloat(w[5]) : player.location.pitch;
				player.location = l;
				manager.callEvent(new PlayerMoveEvent(player));
				break;
			case "place":
				l.getBlock().setType(Material.valueOf(w[4]));
				// The block below always counts as the one placed against, whichever face Bukkit
				// would report.
				manager.callEvent(new BlockPlaceEvent(l.getBlock(), new Location(world, l.x, l.y - 1, l.z).getBlock()));
				break;
			case "wait":
				// All ticks run at once with no real time passing, unlike Bukkit's scheduler.
				for(int i = 0; i < Integer.parseInt(w[1]) * 20; i++){
					tasks.removeIf(t -> t.tick());
				}
				break;
			case "block":
				System.out.println(l.getBlock().getType());
				break;
			case "inventory":
				System.out.println(player.getInventory());
				break;
			default:
				System.out.println("Unknown line: " + line);
		}
		return true;
	}

	public static void main(String[] args) throws Exception{
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			try{
				server.type(in.nextLine());
			}
			catch(Exception e){
				System.out.println(e);
			}
		}
		server.plugin.onDisable();
	}
}
