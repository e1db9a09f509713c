/*
 * Drives the admin commands through server command lines and checks what players see and what
 * config.yml holds, trying each privileged step before and after op.
 */
package com.bravotra.rptools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravotra.rptools.utils.Helpers;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class AdminTest extends PluginTest {

	@Test
	void helpShowsTheAdminLinesToAdminsOnly() {
		StandInPlayer alice = join("Alice");
		alice.messages.clear();
		run("chat Alice /rptools");
		int player = alice.messages.size();
		assertFalse(alice.messages.toString().contains("/graylist"));
		run("op Alice", "chat Alice /rptools");
		// The op run must add more lines than the whole player run did, and only those new lines
		// mention /graylist.
		assertTrue(alice.messages.size() - player > player);
		assertTrue(alice.messages.subList(player, alice.messages.size()).toString().contains("/graylist"));
	}

	@Test
	void startPointsAreSetWhereTheAdminStandsAndUsedByTheGrayList() {
		StandInPlayer alice = join("Alice");
		run("tp Alice world_nether 12.7 70 -3", "chat Alice /rptools start1");
		assertTrue(refused(alice));
		run("op Alice", "chat Alice /rptools start1", "tp Alice world 5 65 6", "chat Alice /rptools start2");
		// start1 ran where Alice stood in the nether at x 12.7, so that point becomes the unlisted
		// spawn, and start2 at world 5 65 6 becomes the listed one that graylist add sends her to.
		assertEquals(12.7, Double.parseDouble(plugin.getConfig().getString("SpawnPoints.UnListed.x")));

		run("graylist add Alice");
		assertEquals("world 5.0 65.0 6.0", alice.getLocation().toString());
		run("graylist remove Alice");
		// Removal sends her back to start1, but at x 12.0 rather than the stored 12.7.
		assertEquals("world_nether 12.0 70.0 -3.0", alice.getLocation().toString());
	}

	@Test
	void discordAndWebsiteShowTheConfiguredLinks() {
		StandInPlayer alice = join("Alice");
		run("chat Alice /discord");
		assertTrue(last(alice).endsWith(Helpers.discord));
		run("chat Alice /website");
		assertTrue(last(alice).endsWith(Helpers.website));
	}
}
