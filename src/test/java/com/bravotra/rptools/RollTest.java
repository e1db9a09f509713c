package com.bravotra.rptools;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
		assertEquals("[RPTools] Alice rolled (0 0 0) 0 out of 1 - 1", last(alice));
	}
}
