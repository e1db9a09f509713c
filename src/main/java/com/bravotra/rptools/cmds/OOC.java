/*
 * Puts the sending player into out-of-character chat through RPTools. A player already in that
 * mode gets an error, which keeps the shared list free of a duplicate entry.
 */
package com.bravotra.rptools.cmds;

import com.bravotra.rptools.RPTools;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OOC implements CommandExecutor{
	private RPTools plugin = RPTools.getPlugin(RPTools.class);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!(sender instanceof Player)){
			System.out.println("[RPEngine] Sender must be a player");
			return false;
		}
		Player player = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("OOC")){
			if(!plugin.isOOC(player)){
				plugin.addOOC(player);
			}else{
				player.sendMessage(RPTools.helpers.errorMessage("You are already Chatting in OOC!"));
			}
		}
		return true;
	}

}
