/*
 * Returns the sending player to roleplay chat by removing them from the RPTools OOC list. A player
 * not on that list gets an error, and console senders get false.
 */
package com.bravotra.rptools.cmds;

import com.bravotra.rptools.RPTools;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RP implements CommandExecutor{
	private RPTools plugin = RPTools.getPlugin(RPTools.class);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!(sender instanceof Player)){
			System.out.println("[RPEngine] Sender must be a player");
			return false;
		}
		Player player = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("RP")){
			if(plugin.isOOC(player)){
				plugin.removeOOC(player);
			}else{
				player.sendMessage(RPTools.helpers.errorMessage("You are already Chatting in RP!"));
			}
		}
		return true;
	}

}
