/*
 * Checks chat in and out of character: the mode commands, how each kind of in-character line is
 * coloured for listeners, and which players in which radius and world receive chat, rolls,
 * whispers and shouts.
 */
package com.bravotra.rptools;

import static org.bukkit.ChatColor.GRAY;
import static org.bukkit.ChatColor.WHITE;
import static org.bukkit.ChatColor.YELLOW;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravotra.rptools.utils.Helpers;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class ChatTest extends PluginTest {

	@Test
	void oocAndRpSwitchTheModeAndRefuseTheModeAlreadyIn() {
		StandInPlayer alice = join("Alice");
		run("chat Alice /ooc");
		// Players start out of character here, so /ooc is refused at once.
		assertTrue(refused(alice));
		assertTrue(plugin.isOOC(alice));
		run("chat Alice /rp");
		assertFalse(plugin.isOOC(alice));
		run("chat Alice /rp");
		assertTrue(refused(alice));
		run("chat Alice /ooc");
		assertTrue(plugin.isOOC(alice));
	}

	@Test
	void inCharacterSpeechEmotesAndAsidesAreFormatted() {
		StandInPlayer alice = elf("Alice");
		StandInPlayer bob = join("Bob");
		run("chat Alice /rp", "chat Alice hello");
		String elves = plugin.getColor(plugin.getConfig().getString("Races.Elf.Color")).toString();
		assertEquals(elves + "Alice" + WHITE + ": ''" + WHITE + "hello''", lastRaw(bob));

		run("chat Alice *waves \"hi there\" and \"bye\"");
		// Quoted parts of an emote turn white and each closing quote returns to yellow, so opening
		// and closing quotes must be told apart.
		assertEquals(YELLOW + "Alice waves " + WHITE + "\"hi there\"" + YELLOW + " and " + WHITE + "\"bye\"" + YELLOW, lastRaw(bob));
		run("chat Alice ((brb");
		assertEquals(GRAY + "Alice: " + GRAY + "((brb", lastRaw(bob));
		run("chat Alice /card name 5% Elf", "chat Alice hello");
		// A % in a card name must come through as plain text.
		assertEquals(elves + "5% Elf" + WHITE + ": ''" + WHITE + "hello''", lastRaw(bob));

		run("chat Bob hi");
		// Out of character, chat keeps the plain <name> form.
		assertEquals("<Bob> hi", lastRaw(alice));
		run("chat Bob /rp", "chat Bob hey");
		assertEquals(plugin.getColor(Helpers.default_color) + "Bob" + WHITE + ": ''" + WHITE + "hey''", lastRaw(alice));
	}

	@Test
	void chatRollsWhispersAndShoutsReachOnlyTheirRadiusInTheSameWorld() {
		StandInPlayer alice = join("Alice");
		StandInPlayer bob = join("Bob");
		StandInPlayer carol = join("Carol");
		StandInPlayer dave = join("Dave");
		// Bob stands just outside the whisper radius, Carol just outside the blockdistance radius,
		// and Dave in another world.
		run("chat Alice /rp", "tp Bob world " + (Helpers.whisperRadius + 1) + " 64 0", "tp Carol world 0 64 " + (Helpers.blockdistance + 1),
				"tp Dave world_nether 0 64 0");
		for (StandInPlayer player : new StandInPlayer[] {alice, bob, carol, dave}) {
			player.messages.clear();
		}
		run("chat Alice hello", "chat Alice /roll 6", "chat Alice /w psst", "chat Alice /s hey");
		// Alice hears all four lines, Bob hears all but the whisper, Carol hears only the shout,
		// and Dave hears nothing.
		assertEquals(4, alice.messages.size());
		assertEquals(3, bob.messages.size());
		assertFalse(bob.messages.toString().contains("psst"));
		assertEquals(1, carol.messages.size());
		assertTrue(last(carol).endsWith("hey"));
		assertTrue(dave.messages.isEmpty());
	}

	@Test
	void whisperAndShoutShowTheNameInItsRaceColourAndNeedText() {
		StandInPlayer alice = elf("Alice");
		String elves = plugin.getColor(plugin.getConfig().getString("Races.Elf.Color")).toString();
		run("chat Alice /whisper psst now");
		assertEquals(GRAY + "[Whisper] " + elves + "Alice" + GRAY + ": psst now", lastRaw(alice));
		run("chat Alice /s hey");
		assertEquals(YELLOW + "[Shout] " + elves + "Alice" + YELLOW + ": hey", lastRaw(alice));
		// Each whisper and shout form with no text is refused.
		for (String empty : new String[] {"/w", "/whisper", "/s", "/shout"}) {
			run("chat Alice " + empty);
			assertTrue(refused(alice), empty);
		}
	}
}
