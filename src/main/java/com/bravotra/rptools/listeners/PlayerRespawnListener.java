/*
 * On respawn, while races are enabled, refreshes the race permissions and passive effects of the
 * player's selected character by removing each set and then applying it again. Characters missing
 * from the character list, or whose race is "NONE", are left alone.
 */
package com.bravotra.rptools.listeners;

import com.bravotra.rptools.RPTools;
import com.bravotra.rptools.utils.race.RaceManager;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerRespawnListener implements Listener {

    private RPTools plugin = RPTools.getPlugin(RPTools.class);

    @EventHandler
    public void OnRespawn(PlayerRespawnEvent event){

        if(!RaceManager.racesEnabled){
            return;
        }

        Player player = event.getPlayer();

        com.bravotra.rptools.utils.character.Character character = RPTools.cm.getSelectedCharacter(player);

        if(RPTools.cm.getCharacterList().contains(RPTools.cm.getSelectedCharacter(player))){

            if(RPTools.rm.getRace(RPTools.cm.getSelectedCharacter(player)).getRace().equals("NONE")){
                return;
            }

            // Permissions go to the online player found through the character's stored UUID, while
            // passive effects go straight to the respawning player.
            RPTools.rm.removePermissions(Bukkit.getPlayer(UUID.fromString(character.getPlayerUUID())));
            RPTools.rm.applyPermissions(Bukkit.getPlayer(UUID.fromString(character.getPlayerUUID())));

            RPTools.rm.removePassiveEffects(player);
            RPTools.rm.applyPassiveEffects(player);

        }

    }


}
