/*
 * Checks start-up. The bundled config.yml is written out with every default, each of the 13
 * declared commands gets an executor, an existing config file is kept byte for byte and read, and
 * saved cards return with their races.
 */
package com.bravotra.rptools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.bravotra.rptools.utils.Helpers;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class StartTest extends PluginTest {

	@Test
	void enableWritesTheDefaultsKeepsAnExistingConfigAndSetsEveryExecutor() throws Exception {
		File file = new File(plugin.getDataFolder(), "config.yml");
		// Each key of the bundled defaults must appear in the written file with the same value.
		YamlConfiguration defaults = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("config.yml"), StandardCharsets.UTF_8));
		YamlConfiguration written = YamlConfiguration.loadConfiguration(file);
		for (String key : defaults.getKeys(true)) {
			assertEquals(defaults.getString(key), written.getString(key), key);
		}

		assertEquals(13, plugin.getDescription().getCommands().size());
		for (String command : plugin.getDescription().getCommands().keySet()) {
			assertNotNull(plugin.getCommand(command).getExecutor(), command);
		}

		byte[] edited = "Custom-Name: Tavern\n".getBytes(StandardCharsets.UTF_8);
		Files.write(file.toPath(), edited);
		restart();
		// Restart must leave the hand-written file untouched and still read its Custom-Name.
		assertArrayEquals(edited, Files.readAllBytes(file.toPath()));
		assertEquals("Tavern", Helpers.rptools_name);
	}

	@Test
	void savedCardsAndRacesLoadOnStart() throws Exception {
		elf("Alice");
		run("chat Alice /card name Aria");
		restart();
		StandInPlayer alice = join("Alice");
		run("chat Alice /roll 1");
		assertEquals("[RPTools] Aria rolled 1 out of 1", last(alice));
		// The elf race returns with the card and gives night vision on join without a respawn.
		assertEquals(2, level(alice, PotionEffectType.NIGHT_VISION));
	}
}
