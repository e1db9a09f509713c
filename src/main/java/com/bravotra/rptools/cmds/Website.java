/*
 * Handles /website for players by replying with a success message that contains the
 * Helpers.website value, highlighted in aqua.
 */
package com.bravotra.rptools.cmds;

import com.bravotra.rptools.RPTools;
import com.bravotra.rptools.utils.Helpers;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Website implements CommandExecutor{
	private RPTools plugin = RPTools.getPlugin(RPTools.class);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Console senders are refused with false, so Bukkit shows the usage text.
		if (!(sender instanceof Player)) {
			System.out.println("[RPEngine] Sender must be a player");
            return false;
        }
		if (cmd.getName().equalsIgnoreCase("website")) {
			// ChatColor here comes from the BungeeCord API, not the Bukkit ChatColor.
			sender.sendMessage(RPTools.helpers.successMessage("Our website link is "+ChatColor.AQUA+Helpers.website));
		}
		return true;
	}

}
