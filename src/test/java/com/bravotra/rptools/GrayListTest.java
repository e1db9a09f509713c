package com.bravotra.rptools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.GameMode;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class GrayListTest extends PluginTest {

	@Test
	void removingABypassHolderKeepsTheirGameMode() {
		StandInPlayer bob = join("Bob");
		run("perm Bob rptools.graylist.bypass", "graylist add Bob", "graylist remove Bob");
		assertEquals(GameMode.valueOf(plugin.getConfig().getString("gamemode")), bob.getGameMode());
	}
}
