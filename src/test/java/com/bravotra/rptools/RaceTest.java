package com.bravotra.rptools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class RaceTest extends PluginTest {

	/**
	 * Picks the first race of the menu, Elves in the bundled config.
	 */
	private StandInPlayer elf(String name) {
		StandInPlayer player = join(name);
		run("chat " + name + " /card self", "click " + name + " 4", "click " + name + " 0");
		return player;
	}

	private static int level(StandInPlayer player, PotionEffectType type) {
		for (PotionEffect effect : player.getActivePotionEffects()) {
			if (effect.getType() == type) {
				return effect.getAmplifier() + 1;
			}
		}
		return 0;
	}

	@Test
	void perksComeOnRespawnGoOnQuitAndComeBackOnRejoin() throws Exception {
		StandInPlayer alice = elf("Alice");
		assertEquals(0, alice.getActivePotionEffects().size());

		run("respawn Alice");
		for (String effect : plugin.getConfig().getStringList("Races.Elf.passive-effects")) {
			assertEquals(2, level(alice, PotionEffectType.getByName(effect.split(":")[1])), effect);
		}
		String permission = plugin.getConfig().getString("Permission-Command-Add").replace("%playername%", "Alice")
				.replace("%permission%", plugin.getConfig().getStringList("Races.Elf.permissions").get(0));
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
		assertEquals(1, level(alice, PotionEffectType.SPEED));
	}
}
