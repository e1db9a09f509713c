/*
 * Handles joins while the gray list is enabled. A player whose UUID is queued in helpers.opq runs
 * the configured graylistCommand and gets the configured game mode, unless they have the bypass
 * permission. Their entry is then removed from the queue and the queue is saved under
 * offlinePlayerQueue. Any player not in glist and without the bypass is then put in spectator
 * mode, sent to the start and shown the gray-list message.
 */
package com.bravotra.rptools.listeners;

import com.bravotra.rptools.RPTools;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class GrayListJoinListener implements Listener {

    private RPTools plugin = RPTools.getPlugin(RPTools.class);

    @EventHandler
    public void OnPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        if (!RPTools.helpers.isGrayListEnabled()) {
            return;
        }

        if (RPTools.helpers.opq.contains(event.getPlayer().getUniqueId().toString())) {
            if (!player.hasPermission("rptools.graylist.bypass")) {
                // The literal string "NULL" in graylistCommand turns the join command off.
                if (!"NULL".equals(RPTools.helpers.graylistCommand)) {
                    player.performCommand(RPTools.helpers.graylistCommand);
                }//end if

                // GameMode.valueOf throws unless the configured name, upper-cased, is an enum constant.
                player.setGameMode(GameMode.valueOf(RPTools.helpers.graylistGamemode.toUpperCase()));
            }

            // Bypass players are removed from the queue too, so queued actions are used up once
            // either way.
            RPTools.helpers.opq.remove(event.getPlayer().getUniqueId().toString());
            RPTools.helpers.saveToConfig("offlinePlayerQueue", RPTools.helpers.opq);
        }

        if (RPTools.helpers.glist.contains(player.getUniqueId().toString())) {
            return;
        }

        if (event.getPlayer().hasPermission("rptools.graylist.bypass")) {
            return;
        }

        player.setGameMode(GameMode.SPECTATOR);

        RPTools.helpers.sendPlayerToStart(player, false);

        RPTools.helpers.sendPlayerGrayListMessage(player);
    }
}
