/*
 * Covers the gray list, a list of UUID strings in the config that console and op commands edit. It
 * also covers what unlisted players face while the list is enabled: spectator mode at the unlisted
 * spawn, one repeated notice, and release to the listed spawn and game mode once they are added.
 */
package com.bravotra.rptools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravotra.rptools.utils.Helpers;

import java.util.Collections;

import org.bukkit.GameMode;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class GrayListTest extends PluginTest {

	@Test
	void adminsAndTheConsoleListUnlistAndToggle() {
		StandInPlayer alice = join("Alice");
		join("Bob");
		run("quit Bob", "graylist add Bob");
		String bob = server.getOfflinePlayer("Bob").getUniqueId().toString();
		// Bob is added while offline, and the list stores his UUID as a string.
		assertEquals(Collections.singletonList(bob), plugin.getConfig().getStringList("graylist"));
		run("graylist add Bob");
		// Adding Bob again is refused on the console, as is removing someone who is not listed.
		assertTrue(consoleRefused());
		run("graylist list");
		assertTrue(output.toString().contains("- Bob\n"));
		run("graylist remove Bob");
		assertEquals(Collections.emptyList(), plugin.getConfig().getStringList("graylist"));
		run("graylist remove Bob");
		assertTrue(consoleRefused());

		run("graylist toggle");
		// The first toggle turns the list on, so it starts disabled.
		assertTrue(plugin.getConfig().getBoolean("GrayList-Enabled"));
		run("graylist toggle");
		assertFalse(plugin.getConfig().getBoolean("GrayList-Enabled"));

		run("chat Alice /graylist add Bob");
		assertTrue(refused(alice));
		assertTrue(RPTools.helpers.glist.isEmpty());
		run("op Alice", "chat Alice /graylist add");
		assertTrue(refused(alice));
		alice.messages.clear();
		run("chat Alice /graylist");
		// A bare /graylist gives an op five help lines.
		assertEquals(5, alice.messages.size());
	}

	@Test
	void unlistedPlayersWaitInSpectatorAndCannotChatOrRunCommands() throws Exception {
		// These edits are set before restartWith, which saves the whole config, so they are read
		// on the restart.
		plugin.getConfig().set("command", "discord");
		plugin.getConfig().set("SpawnPoints.UnListed.x", 7);
		restartWith("GrayList-Enabled", true);
		StandInPlayer alice = join("Alice");
		StandInPlayer bob = join("Bob");
		assertEquals(GameMode.SPECTATOR, bob.getGameMode());
		assertEquals(RPTools.helpers.unlisted_world, bob.getLocation().getWorld().getName());
		assertEquals(RPTools.helpers.unlisted_startX, (int) bob.getLocation().getX());
		String message = lastRaw(bob);
		assertTrue(message.contains("Bob") && message.contains(Helpers.discord) && message.contains(Helpers.website), message);
		// No & colour code may be left untranslated in the notice.
		assertFalse(message.matches(".*&[0-9a-fk-or].*"), message);

		alice.messages.clear();
		bob.messages.clear();
		run("chat Bob hello", "chat Bob /rptools");
		// The chat line and the command are each answered with the same notice, and neither
		// reaches Alice.
		assertEquals(Collections.nCopies(2, message), bob.messages);
		assertTrue(alice.messages.isEmpty());

		run("graylist add Bob");
		assertEquals(GameMode.valueOf(RPTools.helpers.graylistGamemode), bob.getGameMode());
		assertEquals(RPTools.helpers.listed_startX, (int) bob.getLocation().getX());
		assertTrue(bob.messages.toString().contains("discord link"));
		run("chat Bob hello");
		assertEquals("<Bob> hello", lastRaw(alice));
	}

	@Test
	void bypassHoldersPlayFreelyAndOfflineChangesWaitForTheJoin() throws Exception {
		plugin.getConfig().set("gamemode", "CREATIVE");
		restartWith("GrayList-Enabled", true);
		run("perm Carol rptools.graylist.bypass");
		StandInPlayer carol = join("Carol");
		run("chat Carol hi");
		// The bypass permission lets Carol chat normally, and listing then unlisting her leaves
		// her in creative.
		assertEquals("<Carol> hi", lastRaw(carol));
		run("graylist add Carol", "graylist remove Carol");
		assertEquals(GameMode.CREATIVE, carol.getGameMode());

		run("graylist add Dave");
		String dave = server.getOfflinePlayer("Dave").getUniqueId().toString();
		// A player who never joined is queued in offlinePlayerQueue and gets the game mode on
		// first join, which empties the queue.
		assertEquals(Collections.singletonList(dave), plugin.getConfig().getStringList("offlinePlayerQueue"));
		assertEquals(GameMode.CREATIVE, join("Dave").getGameMode());
		assertEquals(Collections.emptyList(), plugin.getConfig().getStringList("offlinePlayerQueue"));
	}
}
