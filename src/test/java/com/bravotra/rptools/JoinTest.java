package com.bravotra.rptools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class JoinTest extends PluginTest {

	@Test
	void joiningInCharacterModeGivesABlankCard() throws Exception {
		restartWith("Default-Mode-OOC", false);
		StandInPlayer alice = join("Alice");
		run("chat Alice /roll 1");
		assertEquals("[RPTools] Alice rolled 1 out of 1", last(alice));
	}
}
