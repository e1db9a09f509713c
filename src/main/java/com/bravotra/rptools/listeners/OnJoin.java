package com.bravotra.rptools.listeners;

import com.bravotra.rptools.RPTools;
import com.bravotra.rptools.utils.race.RaceManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class OnJoin implements Listener {

    private RPTools plugin = RPTools.getPlugin(RPTools.class);

    //Check on player Join the in-character status they should be in. Add or remove them
    //from in-character if necessary
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e){
        Player player =  e.getPlayer();

        // Default-Mode-OOC sets the mode players join in. A player already in that mode keeps it,
        // and the card part below runs either way.
        if (plugin.getConfig().getBoolean("Default-Mode-OOC")) {
            if (!plugin.isOOC(player)) plugin.addOOC(player);
        } else {
            if (plugin.isOOC(player)) plugin.removeOOC(player);
        }

        //set default character

        if(RPTools.cm.getCharacterList().contains(RPTools.cm.getSelectedCharacter(player))){

            //If the race is set to none, dont give permissions or passives.
            if(RPTools.rm.getRace(RPTools.cm.getSelectedCharacter(player)).getRace().equals("NONE")){
                return;
            }

            if(!RaceManager.racesEnabled){
                return;
            }

            // Removing before applying keeps permissions from stacking on a player who still has
            // the previous set.
            RPTools.rm.removePermissions(player);
            RPTools.rm.applyPermissions(player);

            RPTools.rm.removePassiveEffects(player);
            RPTools.rm.applyPassiveEffects(player);

        }else{
            // A player whose selected character is not in the list gets a blank one: age 0, "NONE"
            // for the three text fields, flag true.
            RPTools.cm.createCharacter(new com.bravotra.rptools.utils.character.Character(player.getUniqueId().toString(), player.getName(), 0, "NONE", "NONE", "NONE", true));
        }

    }
}
