/*
 * Answers a player's /discord with the text stored in Helpers.discord, shown in aqua inside a
 * success message. Console senders get false and therefore the usage text.
 */
package com.bravotra.rptools.cmds;

import com.bravotra.rptools.RPTools;
import com.bravotra.rptools.utils.Helpers;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Discord implements CommandExecutor{
	private RPTools plugin = RPTools.getPlugin(RPTools.class);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!(sender instanceof Player)){
			System.out.println("[RPEngine] Sender must be a player");
			return false;
		}
		
		if(cmd.getName().equalsIgnoreCase("discord")){
			sender.sendMessage(RPTools.helpers.successMessage("Our discord link is " + ChatColor.AQUA + Helpers.discord));
		}
		return true;
	}
}
