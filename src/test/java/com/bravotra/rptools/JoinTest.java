/*
 * Checks what joining gives: the configured default mode and exactly one blank card named after
 * the player, usable at once in character mode.
 */
package com.bravotra.rptools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bravotra.rptools.utils.character.Character;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class JoinTest extends PluginTest {

	@Test
	void joiningSetsTheDefaultModeAndGivesOneBlankCardNamedAfterThePlayer() {
		StandInPlayer alice = join("Alice");
		// Quitting and joining again must not add a second card.
		run("quit Alice", "join Alice");
		assertEquals(plugin.getConfig().getBoolean("Default-Mode-OOC"), plugin.isOOC(alice));
		int cards = 0;
		for (Character card : RPTools.cm.getCharacterList()) {
			if (card.getPlayerUUID().equals(alice.getUniqueId().toString())) {
				cards++;
			}
		}
		assertEquals(1, cards);
		assertEquals("Alice", RPTools.cm.getSelectedCharacter(alice).getCharacterName());
		assertEquals("NONE", RPTools.cm.getSelectedCharacter(alice).getCharacterRace());
	}

	@Test
	void joiningInCharacterModeGivesABlankCard() throws Exception {
		restartWith("Default-Mode-OOC", false);
		StandInPlayer alice = join("Alice");
		run("chat Alice /roll 1");
		// The roll speaks with the player's name, the blank card's default name.
		assertEquals("[RPTools] Alice rolled 1 out of 1", last(alice));
	}
}
