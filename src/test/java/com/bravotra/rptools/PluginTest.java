package com.bravotra.rptools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;
import standin.StandInPlayer;

/**
 * Runs the plug-in from the test classpath in the stand-in server, with its folder in a temporary
 * directory.
 */
abstract class PluginTest {
	@TempDir
	File folder;
	StandInServer server;
	RPTools plugin;
	ByteArrayOutputStream output = new ByteArrayOutputStream();

	@BeforeEach
	void restart() throws Exception {
		server = new StandInServer(folder, new PrintStream(output, true, "UTF-8"));
		plugin = (RPTools) server.load(getClass().getClassLoader());
	}

	/**
	 * Saves the setting into config.yml and starts the server again, so that it is read.
	 */
	void restartWith(String key, Object value) throws Exception {
		plugin.getConfig().set(key, value);
		plugin.saveConfig();
		restart();
	}

	void run(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
	}

	StandInPlayer join(String name) {
		server.run("join " + name);
		return server.player(name);
	}

	/**
	 * The last message the player was sent, without colours.
	 */
	static String last(StandInPlayer player) {
		return player.messages.isEmpty() ? "" : ChatColor.stripColor(player.messages.get(player.messages.size() - 1));
	}
}
