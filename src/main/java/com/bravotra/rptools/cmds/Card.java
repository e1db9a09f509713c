/*
 * Handles /Card for players. With no arguments it prints help; otherwise the first argument picks
 * a subcommand that opens a card GUI, creates a character, or edits the name, age or description
 * of the player's selected character. The selected character is fetched once, before the
 * subcommand is chosen, and the setters change it in place.
 */
package com.bravotra.rptools.cmds;

import com.bravotra.rptools.RPTools;
import com.bravotra.rptools.utils.Helpers;
import com.bravotra.rptools.utils.character.Character;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Card implements CommandExecutor{
	private RPTools plugin = RPTools.getPlugin(RPTools.class);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Console senders are refused, and returning false makes Bukkit print the command's usage
		// text.
		if(!(sender instanceof Player)){
			System.out.println("[RPEngine] Sender must be a player");
			return false;
		}
		
		// When cards are disabled in Helpers, the command returns false without a message of its
		// own, so the player sees only the usage text.
		if(!Helpers.cards_enabled){
			return false;
		}
		
		Player player = (Player) sender;
		Character character = RPTools.cm.getSelectedCharacter(player);
		if(cmd.getName().equalsIgnoreCase("card")){
			if(args.length == 0){
				sender.sendMessage(ChatColor.DARK_GREEN + "======== " + ChatColor.GREEN + Helpers.rptools_name + ChatColor.DARK_GREEN + " ========");
				sender.sendMessage(ChatColor.GOLD + "/Card self" + ChatColor.YELLOW + ": Opens your player card.");
				sender.sendMessage(ChatColor.GOLD + "/Card other <PlayerName>" + ChatColor.YELLOW + ": Opens another players card.");
				sender.sendMessage(ChatColor.GOLD + "/Card name <Name>" + ChatColor.YELLOW + ": Sets your characters name.");
				sender.sendMessage(ChatColor.GOLD + "/Card age <Age>" + ChatColor.YELLOW + ": Sets your characters age.");
				sender.sendMessage(ChatColor.GOLD + "/Card desc" + ChatColor.YELLOW + ": Sets your characters description.");
				sender.sendMessage(ChatColor.GOLD + "Setting Gender and Race" + ChatColor.YELLOW + ": Open your own player card, click either the gender or race option and then choose one of the options.");
			}else{
				// The subcommand checks are separate ifs rather than else-ifs. Since the keywords
				// differ, at most one matches, and an unknown keyword sends nothing.
				if(args[0].equalsIgnoreCase("self")){
					RPTools.ig.openPlayerCard(player);
				}
				if(args[0].equalsIgnoreCase("new")){
					if(args.length >= 2){
						String myString = "";

						// Joins args[1..] with single spaces and no trailing space, so "new Ada
						// Lovelace" gives "Ada Lovelace". The new character starts with age 0,
						// "NONE" for the three text fields and false for the flag.
						for(int i = 1; i < args.length; i++){
							String arg = "";
							if((i) != (args.length -1)){
								arg = args[i] + " ";
							}else{
								arg = args[i];
							}
							myString += arg;
						}
						RPTools.cm.createCharacter(new Character(player.getUniqueId().toString(), myString, 0, "NONE", "NONE", "NONE", false));
						sender.sendMessage(RPTools.helpers.successMessage("Character card created!"));
					}else{
						sender.sendMessage(RPTools.helpers.errorMessage("Please specify a name!"));
					}
				}
				if(args[0].equalsIgnoreCase("other")){
					if(args.length >= 2){
						Player other = Bukkit.getPlayer(args[1]);
						if(other != null){
							RPTools.ig.openOthersCardGUI(player, other);
						}else{
							sender.sendMessage(RPTools.helpers.errorMessage("That player is not online!"));
						}
					}else{
						sender.sendMessage(RPTools.helpers.errorMessage("Specify an online players name!"));
					}
				}
				if(args[0].equalsIgnoreCase("name")){
					if(args.length >= 2){
						String myString = "";

						for(int i = 1; i < args.length; i++){
							String arg = "";
							if((i) != (args.length -1)){
								arg = args[i] + " ";
							}else{
								arg = args[i];
							}
							myString += arg;
							// Runs on every pass with the partial string, and only the last call,
							// which carries the full name, stays in effect.
							character.setCharacterName(myString);
						}
						sender.sendMessage(RPTools.helpers.successMessage("Character name changed!"));
					}else{
						sender.sendMessage(RPTools.helpers.errorMessage("Please specify a name!"));
					}
				}
				if(args[0].equalsIgnoreCase("age")){
					if(args.length >= 2){
						// isInt guards parseInt, so a value like "abc" or "30000000000" gets an
						// error message instead of an exception.
						if(plugin.isInt(args[1])){
							character.setCharacterAge(Integer.parseInt(args[1]));
							sender.sendMessage(RPTools.helpers.successMessage("Character age changed!"));
						}else{
							player.sendMessage(RPTools.helpers.errorMessage("Numbers only asshole!"));
						}
					}else{
						sender.sendMessage(RPTools.helpers.errorMessage("Please specify a age!"));
					}
				}
				if(args[0].equalsIgnoreCase("desc")){
					if(args.length >= 2){
						String myString = "";

						for(int i = 1; i < args.length; i++){
							String arg = "";
							if((i) != (args.length -1)){
								arg = args[i] + " ";
							}else{
								arg = args[i];
							}
							myString += arg;
							// As with the name, the description is set on each pass, and the final
							// call stores the fully joined text.
							character.setCharacterDesc(myString);
						}
						sender.sendMessage(RPTools.helpers.successMessage("Character description changed!"));
					}else{
						sender.sendMessage(RPTools.helpers.errorMessage("Please specify a description!"));
					}
				}
			}
		}
		return true;
	}
}
