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
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

	@Test
	void enableWritesTheDefaultsKeepsAnExistingConfigAndSetsEveryExecutor() throws Exception {
		File file = new File(plugin.getDataFolder(), "config.yml");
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
		assertArrayEquals(edited, Files.readAllBytes(file.toPath()));
		assertEquals("Tavern", Helpers.rptools_name);
	}
}
