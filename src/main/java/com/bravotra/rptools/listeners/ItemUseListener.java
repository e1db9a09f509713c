/*
 * Checks items used with any left or right click against race lore lines. Each race in
 * RaceManager.races is compared with the race of the player's selected character. Lore holding a
 * race's buff line sends a success message when the character has that race. Lore holding a race's
 * restriction line plays smoke and a shield-break sound and cancels the interaction when the
 * character's race differs. Items without meta or lore, and all clicks while races are disabled,
 * pass through.
 */
package com.bravotra.rptools.listeners;

import com.bravotra.rptools.RPTools;
import com.bravotra.rptools.utils.race.Race;
import com.bravotra.rptools.utils.race.RaceManager;

import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUseListener implements Listener {

    private RPTools plugin = RPTools.getPlugin(RPTools.class);

    @EventHandler
    public void OnItemUse(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack hand = player.getInventory().getItemInHand();
        ItemMeta meta = hand.getItemMeta();

        if (event.getAction().equals(Action.LEFT_CLICK_BLOCK) || event.getAction().equals(Action.LEFT_CLICK_AIR)
                || event.getAction().equals(Action.RIGHT_CLICK_BLOCK) || event.getAction().equals(Action.RIGHT_CLICK_AIR)) {

            if (hand == null) {
                return;
            } else if (!hand.hasItemMeta()) {
                return;
            } else if (!meta.hasLore()) {
                return;
            }

            // Lore checks run only while RaceManager.racesEnabled is true.
            if(!RaceManager.racesEnabled){
                return;
            }

            com.bravotra.rptools.utils.character.Character character = RPTools.cm.getSelectedCharacter(player);
            Race race = RPTools.rm.getRace(character);

            for (Race raceReq : RaceManager.races) {

                // Buff lore is checked first, so an item carrying both lines of one race takes
                // only the buff branch for that race.
                if (meta.getLore().contains(raceReq.getBuffLore())) {
                    if (race.getRace().equals(raceReq.getRace())) {
                        player.sendMessage(RPTools.helpers.successMessage("Congrats! You get a buff with this item!"));
                    }//end if
                } else if (meta.getLore().contains(raceReq.getRestrictionLore())) {

                    // Unlike the buff branch, which compares race name strings, this compares Race
                    // objects with equals.
                    if (!race.equals(raceReq)) {
                        player.playEffect(player.getLocation(), Effect.SMOKE, 1);
                        player.playSound(player.getLocation(), Sound.ITEM_SHIELD_BREAK, 1, 1);
                        event.setCancelled(true);
                    }//end if

                }

            }//end for
        }//end if

    }
}
