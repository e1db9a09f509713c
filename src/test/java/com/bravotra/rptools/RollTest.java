/*
 * Checks /roll in its three forms with die size 1, so every result is fixed, and checks that every
 * bad form gets only errors.
 */
package com.bravotra.rptools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class RollTest extends PluginTest {

	@Test
	void eachDieGivesOneToMaxInAllThreeForms() {
		StandInPlayer alice = join("Alice");
		run("chat Alice /roll 1");
		assertEquals("[RPTools] Alice rolled 1 out of 1", last(alice));
		run("chat Alice /roll 1 + 2");
		assertEquals("[RPTools] Alice rolled 3 out of 1 + 2", last(alice));
		run("chat Alice /roll 3 1 - 1");
		// Three dice of 1, each minus 1, show as (0 0 0) with total 0.
		assertEquals("[RPTools] Alice rolled (0 0 0) 0 out of 1 - 1", last(alice));
	}

	@Test
	void badFormatsAndNonNumbersAreRefused() {
		StandInPlayer alice = join("Alice");
		// Refused here: no die, trailing or other operators, non-numbers, too many parts, 101 dice
		// and zero-sided dice.
		for (String roll : new String[] {"", " x", " 6 +", " 6 * 2", " 6 + x", " 2 6 * 1", " 2 x + 1", " 1 2 3 4 5", " 101 6 + 0", " 0", " 0 + 1", " 2 0 + 1"}) {
			alice.messages.clear();
			run("chat Alice /roll" + roll);
			assertFalse(alice.messages.isEmpty(), roll);
			for (String message : alice.messages) {
				assertTrue(message.startsWith(RPTools.helpers.errorMessage("")), roll + ": " + message);
			}
		}
	}
}
