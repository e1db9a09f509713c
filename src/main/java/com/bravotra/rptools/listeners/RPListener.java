/*
 * Reformats chat for players who are in character and leaves out-of-character players untouched. A
 * message starting with * becomes a yellow emote with quoted speech set off in colour. A message
 * starting with (( becomes a gray out-of-character line. Any other message becomes race-coloured
 * speech in double single quotes, but only when races are enabled. In every case, recipients are
 * limited to players in the same world within helpers.blockdistance blocks.
 */
package com.bravotra.rptools.listeners;

import com.bravotra.rptools.RPTools;
import com.bravotra.rptools.utils.race.RaceManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class RPListener implements Listener {

    private RPTools plugin = RPTools.getPlugin(RPTools.class);

    //Format in-character chat
    @EventHandler
    public void playerChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();

        com.bravotra.rptools.utils.character.Character character = RPTools.cm.getSelectedCharacter(player);

        String message = event.getMessage();
        String format = event.getFormat();

        String color;

        if (plugin.isOOC(player)) return;

        if (message.startsWith("*")) {
            message = RPTools.mu.replaceIfEven(message, "\"", "\"" + ChatColor.YELLOW);
            message = RPTools.mu.replaceIfOdd(message, "\"", ChatColor.WHITE + "\"");

            message = message.substring(1);

            // The character name becomes part of the format string, so each % is doubled to stop
            // it being read as a format specifier, and %2$s is where the message goes.
            format = ChatColor.YELLOW + character.getCharacterName().replace("%", "%%") + " %2$s";
        } else if (message.length() > 2 && message.substring(0, 2).equalsIgnoreCase("((")) {
            format = ChatColor.GRAY + character.getCharacterName().replace("%", "%%") + ": %2$s";
            message = ChatColor.GRAY + message;
        }else if(RaceManager.racesEnabled){

            // Ordinary speech is coloured by race only while racesEnabled is true. A race named
            // "NONE" uses default_color. In every format, %2$s is the message slot.
            if (!RPTools.rm.getRace(character).getRace().equals("NONE")) {
                color = RPTools.rm.getRace(character).getRaceColor();
            } else {
                color = RPTools.helpers.default_color;
            }

            format = plugin.getColor(color) + character.getCharacterName().replace("%", "%%") + ChatColor.WHITE + ": ''%2$s''";
            message = ChatColor.WHITE + message;
        }

        // Distance is compared only when both players share a world, and the speaker is always
        // kept at distance 0.
        for (Player p : Bukkit.getOnlinePlayers())
            if (!(player.getWorld() == p.getWorld() && p.getLocation().distance(player.getLocation()) < RPTools.helpers.blockdistance))
                event.getRecipients().remove(p);

        event.setMessage(message);
        event.setFormat(format);
    }
}
