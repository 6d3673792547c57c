package com.gmail.SpielMC;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each test starts the stand-in server, which loads the plugin from plugin.yml, in a folder without PressurePlatePlugin/.
class PressurePlateMainTest{
	File dir = new File("PressurePlatePlugin");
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

	@Test
	void startWritesTheDefaultConfigOnceAndLogs() throws Exception{
		new Server();
		assertTrue(read("config.txt").contains("amountperperiod:5" + System.lineSeparator() + "delay:1"));
		assertTrue(read("plugininfo.txt").startsWith("Plugin initialized on ["));
		Files.writeString(new File(dir, "config.txt").toPath(), "delay:7\n");
		new Server();
		assertEquals("delay:7\n", read("config.txt"));
	}

	@Test
	void placementsAreLoggedAndGoldPlateOnGoldBlockIsMarked() throws Exception{
		Server s = new Server();
		s.type("place 3 64 3 GOLD_BLOCK");
		assertTrue(out.toString().endsWith("Block placed: GOLD_BLOCK\n[PressurePlatePlugin] Placed against: AIR\n"));
		s.type("place 3 65 3 GOLD_PLATE");
		assertTrue(out.toString().endsWith("Block placed: GOLD_PLATE\n[PressurePlatePlugin] Placed against: GOLD_BLOCK\n[PressurePlatePlugin] LOGGED\n"));
	}
}
