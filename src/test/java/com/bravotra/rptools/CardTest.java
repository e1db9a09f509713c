package com.bravotra.rptools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class CardTest extends PluginTest {

	private static int filled(StandInPlayer player) {
		Inventory menu = player.getOpenInventory().getTopInventory();
		int filled = 0;
		for (int slot = 0; slot < 45; slot++) {
			if (menu.getItem(slot) != null) {
				filled++;
			}
		}
		return filled;
	}

	@Test
	void choosingTheCurrentCardKeepsItSelected() {
		StandInPlayer alice = join("Alice");
		run("chat Alice /card self", "click Alice 8", "click Alice 0", "chat Alice /roll 1");
		assertTrue(last(alice).startsWith("[RPTools] Alice rolled"), last(alice));
	}

	@Test
	void reloadReadsTheEditedFileAndLoadsRacesAndCardsOnce() throws Exception {
		StandInPlayer alice = join("Alice");
		run("op Alice");
		File file = new File(plugin.getDataFolder(), "config.yml");
		YamlConfiguration edited = YamlConfiguration.loadConfiguration(file);
		edited.set("Races.Elf.Plural", "High Elves");
		edited.save(file);

		run("chat Alice /rptools reload", "chat Alice /card self", "click Alice 4");
		assertEquals(plugin.getConfig().getConfigurationSection("Races").getKeys(false).size(), filled(alice));
		assertEquals("High Elves", ChatColor.stripColor(alice.getOpenInventory().getTopInventory().getItem(0).getItemMeta().getDisplayName()));
		assertEquals("High Elves", YamlConfiguration.loadConfiguration(file).getString("Races.Elf.Plural"));

		run("chat Alice /card self", "click Alice 8");
		assertEquals(1, filled(alice));
	}
}
