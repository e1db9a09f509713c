/*
 * When a player quits while races are enabled, strips the race permissions and passive effects of
 * their selected character's race, skipping races whose name contains "NONE".
 */
package com.bravotra.rptools.listeners;

import com.bravotra.rptools.RPTools;
import com.bravotra.rptools.utils.race.Race;
import com.bravotra.rptools.utils.race.RaceManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeaveListener implements Listener {

    private RPTools plugin = RPTools.getPlugin(RPTools.class);

    @EventHandler
    public void OnPlayerQuit(PlayerQuitEvent event){

        // This handler runs only while RaceManager.racesEnabled is true.
        if(!RaceManager.racesEnabled){
            return;
        }

        Player player = event.getPlayer();

        com.bravotra.rptools.utils.character.Character character = RPTools.cm.getSelectedCharacter(player);
        Race race = RPTools.rm.getRace(character);

        // This uses contains rather than equals, so any race name with NONE inside it is skipped,
        // not only "NONE" itself.
        if (!race.getRace().contains("NONE")) {
            RPTools.rm.removePermissions(player);
            RPTools.rm.removePassiveEffects(player);
        }

    }
}
