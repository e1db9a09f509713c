/*
 * Cancels every command a player types while the gray list is enabled, unless the player's UUID
 * string is in helpers.glist or the player has rptools.graylist.bypass. A blocked player gets the
 * gray-list message instead, using the same checks as the chat listener.
 */
package com.bravotra.rptools.listeners;

import com.bravotra.rptools.RPTools;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class GrayListCommandListener implements Listener {

    private RPTools plugin = RPTools.getPlugin(RPTools.class);

    @EventHandler
    public void onCommandPreProcess(PlayerCommandPreprocessEvent event){

        if(!RPTools.helpers.isGrayListEnabled()){
            return;
        }

        if(RPTools.helpers.glist.contains(event.getPlayer().getUniqueId().toString())){
            return;
        }

        if(event.getPlayer().hasPermission("rptools.graylist.bypass")){
            return;
        }

        Player player = event.getPlayer();

        RPTools.helpers.sendPlayerGrayListMessage(player);

        event.setCancelled(true);

    }
}
