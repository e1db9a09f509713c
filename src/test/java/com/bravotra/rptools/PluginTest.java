package com.bravotra.rptools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.ChatColor;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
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
	 * Joins and picks the first race of the menu, Elves in the bundled config.
	 */
	StandInPlayer elf(String name) {
		StandInPlayer player = join(name);
		run("chat " + name + " /card self", "click " + name + " 4", "click " + name + " 0");
		return player;
	}

	static String lastRaw(StandInPlayer player) {
		return player.messages.isEmpty() ? "" : player.messages.get(player.messages.size() - 1);
	}

	/**
	 * The last message the player was sent, without colours.
	 */
	static String last(StandInPlayer player) {
		return ChatColor.stripColor(lastRaw(player));
	}

	static boolean refused(StandInPlayer player) {
		return lastRaw(player).startsWith(RPTools.helpers.errorMessage(""));
	}

	/**
	 * The last line the console was sent, with colour codes shown as &.
	 */
	String console() {
		String[] lines = new String(output.toByteArray(), StandardCharsets.UTF_8).split("\n");
		for (int i = lines.length - 1; i >= 0; i--) {
			if (lines[i].startsWith("[console] ")) {
				return lines[i].substring(10);
			}
		}
		return "";
	}

	boolean consoleRefused() {
		return console().startsWith(RPTools.helpers.errorMessage("").replace(ChatColor.COLOR_CHAR, '&'));
	}

	static int level(StandInPlayer player, PotionEffectType type) {
		for (PotionEffect effect : player.getActivePotionEffects()) {
			if (effect.getType() == type) {
				return effect.getAmplifier() + 1;
			}
		}
		return 0;
	}

	static String title(StandInPlayer player) {
		return player.getOpenInventory() == null ? null : ChatColor.stripColor(player.getOpenInventory().getTopInventory().getName());
	}

	/**
	 * The display name, without colours, of the item in that slot of the open menu.
	 */
	static String slot(StandInPlayer player, int slot) {
		return player.getOpenInventory().getTopInventory().getItem(slot) == null ? null
				: ChatColor.stripColor(player.getOpenInventory().getTopInventory().getItem(slot).getItemMeta().getDisplayName());
	}
}
