/*
 * Exercises character cards through chat commands and menu clicks. Each change lands in the
 * selected card and under Characters.<uuid>.<card key> in the config, and survives restart and
 * reload. Changes are blocked when cards are disabled, when arguments are missing, or when the
 * card belongs to someone else.
 */
package com.bravotra.rptools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravotra.rptools.utils.character.Character;

import java.io.File;
import java.util.Collections;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class CardTest extends PluginTest {

	private static Character card(StandInPlayer player) {
		return RPTools.cm.getSelectedCharacter(player);
	}

	private static int filled(StandInPlayer player) {
		int filled = 0;
		// Slots 0 to 44 are the item rows, and 48 and 50 hold the page buttons, so the count
		// leaves those buttons out.
		for (int slot = 0; slot < 45; slot++) {
			if (slot(player, slot) != null) {
				filled++;
			}
		}
		return filled;
	}

	@Test
	void cardCommandsSetAndSaveTheSelectedCard() throws Exception {
		StandInPlayer alice = join("Alice");
		alice.messages.clear();
		run("chat Alice /card");
		assertEquals(7, alice.messages.size());

		run("chat Alice /card name Aria Stone", "chat Alice /card age 30", "chat Alice /card desc Tall-Quiet", "chat Alice /card new Bran Oak");
		String path = "Characters." + alice.getUniqueId() + ".";
		// The first card stays keyed by the player name, Alice, even after it is renamed Aria
		// Stone.
		assertEquals("Aria Stone", plugin.getConfig().getString(path + "Alice.Name"));
		assertEquals(30, plugin.getConfig().getInt(path + "Alice.Age"));
		assertEquals("Tall-Quiet", plugin.getConfig().getString(path + "Alice.Description"));
		assertEquals("Bran Oak", plugin.getConfig().getString(path + "Bran Oak.Name"));
		// /card new stores Bran Oak but leaves the renamed card selected.
		assertEquals("Aria Stone", card(alice).getCharacterName());

		// A card name with dots, the path separator of the config, must still be found with its
		// owner after restart.
		run("chat Alice /card new J.R. Tolkien");
		restart();
		assertEquals(alice.getUniqueId().toString(), RPTools.cm.getCharacterByName("J.R. Tolkien").getPlayerUUID());
	}

	@Test
	void missingArgumentsAndNonNumbersAreRefused() {
		StandInPlayer alice = join("Alice");
		for (String line : new String[] {"/card name", "/card age", "/card desc", "/card new", "/card other", "/card other Nobody", "/card age old"}) {
			run("chat Alice " + line);
			assertTrue(refused(alice), line);
		}
		// The refused /card age old left the age at its blank value, 0.
		assertEquals(0, card(alice).getCharacterAge());
	}

	@Test
	void disabledCardsDoNothing() throws Exception {
		restartWith("Cards-Enabled", false);
		StandInPlayer alice = join("Alice");
		alice.messages.clear();
		run("chat Alice /card", "chat Alice /card self", "chat Alice /card name Aria");
		// With Cards-Enabled false, every /card form stays silent, opens no menu and leaves the
		// default name.
		assertEquals(Collections.emptyList(), alice.messages);
		assertNull(alice.getOpenInventory());
		assertEquals("Alice", card(alice).getCharacterName());
	}

	@Test
	void cardMenusSetGenderAndRaceAndSwitchCards() {
		StandInPlayer alice = elf("Alice");
		// Picking a race stores that race's plural from the config, not its key.
		assertEquals(plugin.getConfig().getString("Races.Elf.Plural"), card(alice).getCharacterRace());
		run("chat Alice /card self");
		assertEquals("Character Card", title(alice));
		run("click Alice 2", "click Alice 3");
		assertEquals("Male", card(alice).getCharacterGender());
		run("chat Alice /card self", "click Alice 0");
		assertTrue(last(alice).contains("/card name"));
		assertNull(alice.getOpenInventory());

		run("respawn Alice", "chat Alice /card new Bran", "chat Alice /card self", "click Alice 8");
		assertEquals("Card Selection", title(alice));
		// In Card Selection, the selected card sits in slot 0 and carries the lore Current.
		assertEquals(Collections.singletonList("Current"), alice.getOpenInventory().getTopInventory().getItem(0).getItemMeta().getLore());
		run("click Alice 1");
		assertEquals("Bran", card(alice).getCharacterName());
		// Switching to the raceless Bran clears the elf effects and puts Alice at the listed
		// start's x. Switching back restores night vision at level 2.
		assertEquals(0, alice.getActivePotionEffects().size());
		assertEquals(RPTools.helpers.listed_startX, (int) alice.getLocation().getX());

		run("chat Alice /card self", "click Alice 8", "click Alice 0");
		assertEquals("Alice", card(alice).getCharacterName());
		assertEquals(2, level(alice, PotionEffectType.NIGHT_VISION));
	}

	@Test
	void anotherPlayersCardIsReadOnly() {
		StandInPlayer alice = join("Alice");
		join("Bob");
		run("chat Alice /card other bob");
		assertEquals("Bob's Card", title(alice));
		assertEquals(Collections.singletonList("Bob"), alice.getOpenInventory().getTopInventory().getItem(2).getItemMeta().getLore());
		// Slot 4 opens the race menu on one's own card, but here it does nothing, so the title
		// stays.
		run("click Alice 4");
		assertEquals("Bob's Card", title(alice));
	}

	@Test
	void raceMenuPagesForwardAndBack() {
		StandInPlayer alice = join("Alice");
		run("chat Alice /card self", "click Alice 4");
		// The first page shows only Next Page and the second page is empty, so every race fits on
		// one page and the count below equals the configured races.
		assertEquals("Next Page", slot(alice, 50));
		assertNull(slot(alice, 48));
		run("click Alice 50");
		assertEquals(0, filled(alice));
		assertEquals("Previous Page", slot(alice, 48));
		assertNull(slot(alice, 50));
		run("click Alice 48");
		assertEquals(plugin.getConfig().getConfigurationSection("Races").getKeys(false).size(), filled(alice));
	}

	@Test
	void choosingTheCurrentCardKeepsItSelected() {
		StandInPlayer alice = join("Alice");
		run("chat Alice /card self", "click Alice 8", "click Alice 0", "chat Alice /roll 1");
		// Picking the card that is already selected must keep it selected, so the roll still
		// speaks as Alice.
		assertTrue(last(alice).startsWith("[RPTools] Alice rolled"), last(alice));
	}

	@Test
	void reloadReadsTheEditedFileAndLoadsRacesAndCardsOnce() throws Exception {
		StandInPlayer alice = join("Alice");
		run("op Alice");
		File file = new File(plugin.getDataFolder(), "config.yml");
		YamlConfiguration edited = YamlConfiguration.loadConfiguration(file);
		edited.set("Races.Elf.Plural", "High Elves");
		edited.save(file);

		// Reload must pick up the file edit, list each race once, leave the edited file as it is,
		// and keep one card rather than a second copy.
		run("chat Alice /rptools reload", "chat Alice /card self", "click Alice 4");
		assertEquals(plugin.getConfig().getConfigurationSection("Races").getKeys(false).size(), filled(alice));
		assertEquals("High Elves", slot(alice, 0));
		assertEquals("High Elves", YamlConfiguration.loadConfiguration(file).getString("Races.Elf.Plural"));

		run("chat Alice /card self", "click Alice 8");
		assertEquals(1, filled(alice));
	}

	@Test
	void acardDeleteWipesTheSelectedCardOfAnOnlinePlayerForAdminsOnly() {
		StandInPlayer alice = join("Alice");
		StandInPlayer bob = elf("Bob");
		run("chat Bob /card age 40", "chat Alice /acard delete Bob");
		assertTrue(refused(alice));
		assertEquals(40, card(bob).getCharacterAge());

		run("op Alice");
		// A missing subcommand, a missing name, an unknown subcommand and a name with no such
		// player are each refused.
		for (String line : new String[] {"/acard", "/acard delete", "/acard remove Bob", "/acard delete Nobody"}) {
			run("chat Alice " + line);
			assertTrue(refused(alice), line);
		}
		run("chat Alice /acard delete Bob");
		// Delete blanks the selected card to name NONE, age 0 and race NONE, and the card is still
		// there to read.
		assertEquals("NONE", card(bob).getCharacterName());
		assertEquals(0, card(bob).getCharacterAge());
		assertEquals("NONE", card(bob).getCharacterRace());
	}
}
