/*
 * Handles clicks in the character-card menus, choosing the menu by its colour-stripped title and
 * cancelling the click so items stay put. Clicks on empty slots or on items without meta close the
 * menu. Character Card routes by display name to the gender, race or character-selection menus, or
 * tells the player which /card subcommand to use. Choices are written to the selected character.
 * The two paged menus keep the player's page in ig.page_map, which the paging buttons read and
 * change, and which is cleared once a choice is made or the menu closes.
 */
package com.bravotra.rptools.listeners;

import com.bravotra.rptools.RPTools;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class PlayerCardViewer implements Listener {

    private RPTools plugin = RPTools.getPlugin(RPTools.class);

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // The clicker is cast to Player, and the selected character is looked up on every click,
        // even outside these menus.
        Player player = (Player) event.getWhoClicked();
        com.bravotra.rptools.utils.character.Character character = RPTools.cm.getSelectedCharacter(player);

        // The comparison ignores case after colour codes are stripped, so titles that differ only
        // in colour or case still match.
        if (ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("Character Card")) {
            event.setCancelled(true);

            if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR)
                player.closeInventory();
            else if (!event.getCurrentItem().hasItemMeta()) {
                player.closeInventory();
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Gender")) {
                RPTools.ig.openGenderGUI(player);
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Race")) {
                // Page 1 seeds page_map, which the Previous and Next Page handlers below read and
                // adjust.
                RPTools.ig.page_map.put(player, 1);
                RPTools.ig.openPagedRaceGUI(player);
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Name")) {
                player.sendMessage(RPTools.helpers.successMessage("Change your characters name with /card name <Name here>"));
                player.closeInventory();
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Age")) {
                player.sendMessage(RPTools.helpers.successMessage("Change your characters age with /card age <Age here>"));

                player.closeInventory();
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Description")) {
                player.sendMessage(RPTools.helpers.successMessage("Change your characters description with /card desc <Description here>"));
                player.closeInventory();
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Change Character")) {
                RPTools.ig.page_map.put(player, 1);
                RPTools.ig.openCharacterSelection(player);
            }
        } else if (ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase(("Gender Selection"))) {
            event.setCancelled(true);

            if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) {
                player.closeInventory();
            } else if (!event.getCurrentItem().hasItemMeta()) {
                player.closeInventory();
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.BLUE + "Male")) {
                character.setCharacterGender("Male");
                player.sendMessage(RPTools.helpers.successMessage("Character gender set to male!"));
                player.closeInventory();
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().contentEquals(ChatColor.RED + "Female")) {
                character.setCharacterGender("Female");
                player.sendMessage(RPTools.helpers.successMessage("Character gender set to female!"));
                player.closeInventory();
            }
        } else if (ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("Race Selection")) {
            event.setCancelled(true);
            if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) {
                // In the race menu, an empty or meta-less click also drops the stored page.
                player.closeInventory();
                RPTools.ig.page_map.remove(player);
                return;
            } else if (!event.getCurrentItem().hasItemMeta()) {
                player.closeInventory();
                RPTools.ig.page_map.remove(player);
                return;
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.RED + "Previous Page")) {
                // page_map.get is unboxed, so a page must already be stored for this player. No
                // bound is applied: page 1 minus 1 stores 0.
                RPTools.ig.page_map.put(player, (RPTools.ig.page_map.get(player) - 1));
                player.closeInventory();
                RPTools.ig.openPagedRaceGUI(player);
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Next Page")) {
                RPTools.ig.page_map.put(player, (RPTools.ig.page_map.get(player) + 1));
                player.closeInventory();
                RPTools.ig.openPagedRaceGUI(player);
            } else {
                // Any other item counts as a race: a green "Elf" item, for example, stores "Elf"
                // as the character's race.
                character.setCharacterRace(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()));
                player.sendMessage(RPTools.helpers.successMessage("Character race set!"));
                player.closeInventory();
                RPTools.ig.page_map.remove(player);
            }
        } else if (ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase("Card Selection")) {
            event.setCancelled(true);
            if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) {
                player.closeInventory();
                return;
            } else if (!event.getCurrentItem().hasItemMeta()) {
                player.closeInventory();
                return;
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.RED + "Previous Page")) {
                RPTools.ig.page_map.put(player, (RPTools.ig.page_map.get(player) - 1));
                player.closeInventory();
                RPTools.ig.openCharacterSelection(player);
            } else if (event.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Next Page")) {
                RPTools.ig.page_map.put(player, (RPTools.ig.page_map.get(player) + 1));
                player.closeInventory();
                RPTools.ig.openCharacterSelection(player);
            } else {

                // The clicked item's stripped name is looked up as a character name and passed to
                // setCurrentCharacter together with the currently selected character.
                com.bravotra.rptools.utils.character.Character current = RPTools.cm.getCharacterByName(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()));
                RPTools.cm.setCurrentCharacter(current, character);

                player.closeInventory();
                player.sendMessage(RPTools.helpers.successMessage("Character card changed!"));
                RPTools.ig.page_map.remove(player);
            }
        } else if (ChatColor.stripColor(event.getInventory().getName()).contains("Card")) {
            event.setCancelled(true);
            if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) {
                player.closeInventory();
                return;
            } else if (!event.getCurrentItem().hasItemMeta()) {
                player.closeInventory();
                return;
            }
        }
    }

}
