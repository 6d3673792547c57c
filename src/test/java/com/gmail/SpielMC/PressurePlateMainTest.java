/*
 * Drives the plugin through the Server class: each test builds a Server, which enables the plugin,
 * feeds it lines through type (commands, moves, placements, waits) and checks blocks, the player's
 * inventory, the last printed output and the files in the PressurePlatePlugin folder. clean runs
 * before every test, and printedLast reads the buffer it installs as System.out.
 */
package com.gmail.SpielMC;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each test starts the stand-in server, which loads the plugin from plugin.yml, in a folder without PressurePlatePlugin/.
class PressurePlateMainTest{
	File dir = new File("PressurePlatePlugin");
	/**
	 * JUnit makes a new instance per test, so each test captures into an empty buffer.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void clean(){
		if(dir.exists()){
			for(File f : dir.listFiles()){
				f.delete();
			}
			dir.delete();
		}
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	String read(String name) throws Exception{
		return Files.readString(new File(dir, name).toPath());
	}

	void printedLast(String lines){
		// Checks only the tail of all output, so expectations join lines with \n and skip any
		// prefix on their first line.
		assertTrue(out.toString(StandardCharsets.UTF_8).endsWith(lines + "\n"));
	}

	@Test
	void startWritesTheDefaultConfigOnceAndLogs() throws Exception{
		new Server();
		assertTrue(read("config.txt").contains("amountperperiod:5" + System.lineSeparator() + "delay:1"));
		assertTrue(read("plugininfo.txt").startsWith("Plugin initialized on ["));
		// Restarting with this file in place shows that an existing config.txt is kept.
		Files.writeString(new File(dir, "config.txt").toPath(), "delay:7\n");
		new Server();
		assertEquals("delay:7\n", read("config.txt"));
	}

	@Test
	void createBuildsTheMineAheadOfThePlayer() throws Exception{
		Server s = new Server();
		// Yaw 90 makes getDirection (-1, 0, 0), so the block ahead of x 10.5 is x 9.
		s.type("move 10.5 64 10.5 90 0");
		assertTrue(s.type("/ppmine create"));
		assertEquals(Material.GOLD_BLOCK, s.world.getBlockAt(new Location(s.world, 9, 65, 10)).getType());
		assertEquals(Material.GOLD_PLATE, s.world.getBlockAt(new Location(s.world, 9, 66, 10)).getType());
		printedLast(ChatColor.GREEN + "Mine successfully constructed");
		assertTrue(read("plugininfo.txt").contains("] Player1 called /ppmine create"));
		// This sender is not a Player, so the plugin takes its console branch, yet onCommand still
		// returns true.
		CommandSender console = new CommandSender(){
			public String getName(){
				return "CONSOLE";
			}
			public void sendMessage(String m){
				System.out.println(m);
			}
		};
		assertTrue(s.plugin.onCommand(console, new Command("ppmine"), "ppmine", new String[]{"create"}));
		printedLast("Only players can create a mine");
	}

	@Test
	void ironFromTheConfigOnlyWhileOnThePlate() throws Exception{
		dir.mkdir();
		Files.writeString(new File(dir, "config.txt").toPath(), "amountperperiod:4\ndelay:2\n");
		Server s = new Server();
		s.type("/ppmine create");
		// The starting yaw 0 faces +Z, so the mine stands at x 0, z 1 and this spot is on its
		// plate.
		s.type("move 0.5 66 1.5");
		// Each waited second runs 20 ticks at once.
		s.type("wait 3");
		assertEquals("{IRON_INGOT=8}", s.player.getInventory().toString());
		s.type("move 0.5 64 0.5");
		s.type("wait 4");
		assertEquals("{IRON_INGOT=8}", s.player.getInventory().toString());
		// A second create reads the config again and replaces the first timer.
		s.type("/ppmine create");
		s.type("move 0.5 66 1.5");
		s.type("wait 2");
		assertEquals("{IRON_INGOT=12}", s.player.getInventory().toString());
	}

	@Test
	void destroyStopsTheIron() throws Exception{
		Server s = new Server();
		assertTrue(s.type("/ppmine destroy"));
		s.type("/ppmine create");
		s.type("move 0.5 66 1.5");
		assertTrue(s.type("/ppmine destroy"));
		printedLast(ChatColor.GREEN + "Mine successfully destroyed");
		// No ingots arrive in the 40 ticks after destroy, and an empty EnumMap prints {}.
		s.type("wait 2");
		assertEquals("{}", s.player.getInventory().toString());
		assertTrue(read("plugininfo.txt").contains("Player1 called /ppmine destroy"));
	}

	@Test
	void ppmineWithoutCreateOrDestroyGivesTheUsage() throws Exception{
		Server s = new Server();
		for(String c : new String[]{"/ppmine", "/ppmine build"}){
			assertFalse(s.type(c));
			printedLast("Usage: /ppmine create to create or /ppmine destroy to destroy");
		}
	}

	@Test
	void placementsAreLoggedAndGoldPlateOnGoldBlockIsMarked() throws Exception{
		Server s = new Server();
		// The block below, AIR at y 63, is reported as the one placed against.
		s.type("place 3 64 3 GOLD_BLOCK");
		printedLast("Block placed: GOLD_BLOCK\n[PressurePlatePlugin] Placed against: AIR");
		s.type("place 3 65 3 GOLD_PLATE");
		printedLast("Block placed: GOLD_PLATE\n[PressurePlatePlugin] Placed against: GOLD_BLOCK\n[PressurePlatePlugin] LOGGED");
	}
}
