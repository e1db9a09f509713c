package com.bravotra.rptools.cmds;

import com.bravotra.rptools.RPTools;
import com.bravotra.rptools.utils.character.Character;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Acard implements CommandExecutor{
	/**
	 * getPlugin returns the RPTools type, so plugin-specific methods can be called.
	 */
	private RPTools plugin = RPTools.getPlugin(RPTools.class);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Requires exactly two arguments, "delete" and the name of an online player. It deletes
		// whatever character that player has selected.
		if(cmd.getName().equalsIgnoreCase("acard")){
			if(sender.hasPermission("rptools.admin")){
				if(args.length == 2){
					if(args[0].equalsIgnoreCase("delete")){
						Player target_Player = Bukkit.getPlayer(args[1]);
						if(target_Player != null){
							Character target_Character = RPTools.cm.getSelectedCharacter(target_Player);
							RPTools.cm.deleteCharacterInfo(target_Character);
							sender.sendMessage(RPTools.helpers.successMessage("Successfuly deleted the cards info!"));
						}else{
							sender.sendMessage(RPTools.helpers.errorMessage("That player is not online!"));
						}
					}else{
						sender.sendMessage(RPTools.helpers.errorMessage("/acard delete <PlayerName>"));
					}
				}else{
					sender.sendMessage(RPTools.helpers.errorMessage("/acard delete <PlayerName>"));
				}
			}else{
				sender.sendMessage(RPTools.helpers.errorMessage("No permission for that!"));
			}
		}
		// Every path returns true. Each has sent its own message, and Bukkit would add the
		// command's usage text on false.
		return true;
	}

}
