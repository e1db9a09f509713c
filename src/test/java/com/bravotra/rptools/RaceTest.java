/*
 * Checks race perks. Potion effects from the race's config come on respawn, go on quit and return
 * on rejoin. The race's permission is granted by a console command. Items carrying a race's lore
 * help that race and block the others.
 */
package com.bravotra.rptools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class RaceTest extends PluginTest {

	@Test
	void perksComeOnRespawnGoOnQuitAndComeBackOnRejoin() throws Exception {
		StandInPlayer alice = elf("Alice");
		// Choosing a race alone gives no effect until the next respawn.
		assertEquals(0, alice.getActivePotionEffects().size());

		run("respawn Alice");
		for (String effect : plugin.getConfig().getStringList("Races.Elf.passive-effects")) {
			// Each passive-effects entry names its effect after a colon, and level 2 means
			// amplifier 1.
			assertEquals(2, level(alice, PotionEffectType.getByName(effect.split(":")[1])), effect);
		}
		String permission = plugin.getConfig().getString("Permission-Command-Add").replace("%playername%", "Alice")
				.replace("%permission%", plugin.getConfig().getStringList("Races.Elf.permissions").get(0));
		// The permission is sent as a console command built from the Permission-Command-Add
		// template, and the test server's console answers Unknown command, which shows it was
		// sent.
		assertTrue(output.toString().contains("[console] Unknown command: " + permission));

		run("quit Alice");
		assertEquals(0, alice.getActivePotionEffects().size());

		join("Alice");
		assertEquals(2, level(alice, PotionEffectType.NIGHT_VISION));
	}

	@Test
	void respawnLeavesTheEffectsOfAPlayerWithoutRace() {
		StandInPlayer alice = join("Alice");
		alice.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 0, false, false));
		run("respawn Alice");
		// A respawn with no race leaves effects from elsewhere alone.
		assertEquals(1, level(alice, PotionEffectType.SPEED));
	}

	@Test
	void loreBuffsItsRaceAndRestrictsEveryOtherRace() {
		StandInPlayer alice = elf("Alice");
		StandInPlayer bob = join("Bob");
		String buff = plugin.getConfig().getString("Races.Elf.BuffLore");
		String restriction = plugin.getConfig().getString("Races.Elf.RestrictionLore");

		alice.messages.clear();
		bob.messages.clear();
		run("hold Alice " + buff, "use Alice", "hold Bob " + buff, "use Bob");
		assertTrue(lastRaw(alice).startsWith(RPTools.helpers.successMessage("")));
		assertTrue(bob.messages.isEmpty());

		run("hold Bob " + restriction, "use Bob", "hold Alice " + restriction, "use Alice");
		String seen = output.toString();
		// A raceless holder of restricted lore sees smoke, hears a shield break and has the use
		// cancelled, in that order.
		assertTrue(seen.contains("[Bob] effect SMOKE\n[Bob] sound ITEM_SHIELD_BREAK\n[Bob] use cancelled"), seen);
		assertFalse(seen.contains("[Alice] use cancelled"));
	}
}
