/*
 * Blocks chat from players who are not gray-listed while the gray list is enabled. The message
 * goes through when the feature is off, when the player's UUID string is in helpers.glist, or when
 * the player has rptools.graylist.bypass. Otherwise the player gets the gray-list message and the
 * chat event is cancelled.
 */
package com.bravotra.rptools.listeners;

import com.bravotra.rptools.RPTools;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class GrayListChatListener implements Listener {
    private RPTools plugin = RPTools.getPlugin(RPTools.class);

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event){

        if(!RPTools.helpers.isGrayListEnabled()){
            return;
        }

        if(RPTools.helpers.glist.contains(event.getPlayer().getUniqueId().toString())){
            return;
        }

        if(event.getPlayer().hasPermission("rptools.graylist.bypass")) {
            return;
        }

        if(!RPTools.helpers.isGrayListEnabled()){
            return;
        }

        Player player = event.getPlayer();

        RPTools.helpers.sendPlayerGrayListMessage(player);

        event.setCancelled(true);
    }
}
