/*
 * A Bukkit plugin that builds a gold block topped by a gold pressure plate in front of the player
 * on "/ppmine create" and starts a repeating task that hands out iron ingots while that player
 * stands on the plate. "/ppmine destroy" cancels the task. onEnable must run first: it prepares a
 * PressurePlatePlugin folder in the working directory, writes a default config.txt on first run,
 * and then initialize() opens the log writer and config scanner that onCommand relies on. The
 * single task field means only the latest mine task runs.
 */
package com.gmail.SpielMC;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class PressurePlateMain extends JavaPlugin{
	
	Scanner fileReader;
	DateFormat df;
	Date date;
	
	File dir;
	File config;
	File pluginUserInfo;
	
	PrintWriter configWriter2;
	PrintWriter infoWriter2;
	
	FileWriter infoWriter;
	FileWriter configWriter;

	FileReader configReader;
	
	Location pLoc;
	BukkitTask task;
	Player p;
	
	
	
	// Called whenever a command is called such as '/example'
	public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args){
		if(cmd.getName().equalsIgnoreCase("ppmine")){
			
			if(args.length == 1){
				// "create" matches in any letter case, while "destroy" below must be lowercase.
				if(args[0].equalsIgnoreCase("create")){
					
					Date date = new Date();
					DateFormat df = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
					// infoWriter2 comes from initialize() in onEnable. The flush pushes each entry
					// to plugininfo.txt at once. "hh" is a 12-hour clock with no AM/PM marker.
					infoWriter2.println("["+df.format(date)+"]" + " " + sender.getName() + " called " + "/ppmine create");
					infoWriter2.flush();
					date = null;
					df = null;
					
					// Only players can create a mine.
					if(!(sender instanceof Player)){
						sender.sendMessage("Only players can create a mine");
						return true;
					}
					p = (Player)sender;
					// Adds the unit facing vector to the player's position, giving a point one
					// block ahead. For example, feet at (10, 64, 10) looking level along +X gives
					// (11, 64, 10). The two raises below then put gold at y=65 and the plate at
					// y=66.
					pLoc = p.getLocation().toVector().add(p.getLocation().getDirection()).toLocation(p.getWorld());
					
					pLoc.setY(pLoc.getY() + 1);
					p.getWorld().getBlockAt(pLoc).setType(Material.GOLD_BLOCK);
					pLoc.setY(pLoc.getY() + 1);
					p.getWorld().getBlockAt(pLoc).setType(Material.GOLD_PLATE);
					
					String period = "3";
					String numSpawns = "1";
					
					String fileLine = "";
					// The old scanner is kept so it can be closed once a fresh one rereads
					// config.txt from the top. If opening fails, fileReader stays the old, partly
					// read scanner.
					Scanner used = fileReader;
					try{
						fileReader = new Scanner(config);
						used.close();
					}catch(IOException e){
						e.printStackTrace();
					}
					// Values are read from a fixed offset after each key, so the key must start
					// the line: 16 is the length of "amountperperiod:" and 6 of "delay:". The
					// default file gives "5" and "1". The loop stops at the first delay line, so
					// an amount key placed after it is ignored. If a key is missing, its default
					// is used: 3 for the period and 1 for the number of spawns.
					while(fileReader.hasNextLine()){
						fileLine = fileReader.nextLine();
						if(fileLine.contains("amountperperiod:")){
							numSpawns = fileLine.substring(16);
						}
						if(fileLine.contains("delay:")){
							period = fileLine.substring(6);
							break;
						}
						
					}
					// Cancelling the previous task keeps ingots from being paid by more than one
					// timer.
					if(task != null){
						task.cancel();
					}
					// Starts after 20 ticks, then repeats every period*20 ticks, so delay:1 gives
					// 20 ticks, about one second at 20 ticks per second. parseInt throws on any
					// non-digit text, including trailing spaces.
					task = new ScheduledMaterialSpawner(Integer.parseInt(numSpawns), this, p, Material.IRON_INGOT).runTaskTimer(this, 20, (Integer.parseInt(period))*20);
					
					p.sendMessage(ChatColor.GREEN + "Mine successfully constructed");
					return true;
				}
				else if(args[0].equals("destroy")){
					
					Date date = new Date();
					DateFormat df = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
					infoWriter2.println("["+df.format(date)+"]" + sender.getName() + " called " + "/ppmine destroy");
					infoWriter2.flush();
					date = null;
					df = null;
					
					// Only the timer is stopped; the placed gold block and plate stay in the
					// world.
					if(task != null){
						task.cancel();
					}
					sender.sendMessage(ChatColor.GREEN + "Mine successfully destroyed");
					return true;
				}
				else{
					sender.sendMessage("Usage: /ppmine create to create or /ppmine destroy to destroy");
					// Returning false makes Bukkit also send the command's usage message.
					return false;
				}
			}
			else{
				sender.sendMessage("Usage: /ppmine create to create or /ppmine destroy to destroy");
				return false;
			}
		}
		
		// Not our command
        return false;
    }
	
	@Override
    public void onEnable(){
		
		// An empty path resolves to the server's working directory.
		String pathLocation = new File("").getAbsolutePath();
		getLogger().info("Path location: " + pathLocation);
		
		//Creates File instances with path location
		dir = new File(pathLocation, "PressurePlatePlugin");
		config = new File(dir, "config.txt");
		pluginUserInfo = new File(dir, "plugininfo.txt");
		
		//Checks if PressurePlatePlugin directory exists, if it does not,
		//the program will create a new directory with a user info file and config
		if(!dir.exists()){
			getLogger().info("Directory not found. Creating new directory and config file");
			
			//Creates a new directory based on the dir File instance
			boolean success = dir.mkdir();    
		    if (success) {
		        getLogger().info("Successfully created new directory");
		    }
		    
		    try{
		    	//Creates new plugin user info file
			    success = pluginUserInfo.createNewFile();
			    if (success) {
			        getLogger().info("Successfully created plugininfo.txt");
			    }
			    // initialize reopens plugininfo.txt to append.
			    infoWriter = new FileWriter(pluginUserInfo);
			    infoWriter2 = new PrintWriter(infoWriter);
			    
			    //Creates file and appends information to it
			    config.createNewFile();
			    // Opened in append mode; the header lines are followed by the key:value lines that
			    // onCommand parses.
			    configWriter = new FileWriter(config, true);
			    configWriter2 = new PrintWriter(configWriter);
			    
			    String newLine = System.getProperty("line.separator");
			        	
			    configWriter2.print("#########################################" + newLine + "PRESSURE PLATE MINE" + newLine + "AUTO GENERATED CONFIG" + newLine);
			    configWriter2.println("########################################");
			    configWriter2.print("amountperperiod:");
			    configWriter2.println("5");
			    configWriter2.print("delay:");
			    configWriter2.println("1");
			    configWriter2.flush();
			    
			} catch (IOException e) {
				e.printStackTrace();
				
			}
		    finally{
		    	// The finally block logs this message whether or not an IOException was caught.
		    	getLogger().info("Successfully created configuration file.");
		    }
		        	
		        	
		}
		else
		{
			try {
				// On later starts the existing config is kept. The log writer and config reader
				// still come from initialize() below.
				configWriter = new FileWriter(config, true);
			} catch (IOException e) {
				e.printStackTrace();
			}
			getLogger().info("Directory already exists, skipping creation...");
		}
		
		//Initializes config reader and print writers
		try {
			// This opens the log writer, and the config reader that create replaces.
			initialize();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//Writes log information to info file
		Date date = new Date();
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
		// This line goes through the appending writer that initialize() installed, so earlier log
		// lines are kept.
		infoWriter2.println("Plugin initialized on [" + df.format(date) + "]");
		infoWriter2.flush();
		date = null;
		df = null;
		
		getServer().getPluginManager().registerEvents(new PressurePlateMineEvent(getLogger()), this);
    }
	
	/**
	 * Opens config.txt for reading from its start and plugininfo.txt in append mode, replacing any
	 * readers or writers the fields held before. The files must already exist, so onEnable calls
	 * this only after creating them.
	 */
	public void initialize() throws IOException{
		configReader = new FileReader(config);
		fileReader = new Scanner(configReader);
		
		infoWriter = new FileWriter(pluginUserInfo, true);
		infoWriter2 = new PrintWriter(infoWriter);
	}
 
    public void onDisable(){
    }
	
}
