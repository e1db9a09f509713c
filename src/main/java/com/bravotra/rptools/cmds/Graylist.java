/*
 * Admin command that manages the graylist kept by Helpers: it adds and removes players by name,
 * lists the entries and toggles the feature. Every reply goes to the sender, and every path
 * returns true, so Bukkit never adds usage text.
 */
package com.bravotra.rptools.cmds;

import com.bravotra.rptools.RPTools;
import com.bravotra.rptools.utils.Helpers;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Graylist implements CommandExecutor{
	private RPTools plugin = RPTools.getPlugin(RPTools.class);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("graylist")){
			if(sender.hasPermission("rptools.admin")) {
				if(args.length == 0){
					sender.sendMessage(ChatColor.DARK_GREEN + "======== " + ChatColor.GREEN + Helpers.rptools_name + ChatColor.DARK_GREEN + " ========");
					sender.sendMessage(ChatColor.GOLD + "/graylist add <PlayerName>" + ChatColor.YELLOW + ": Adds player to the list.");
					sender.sendMessage(ChatColor.GOLD + "/graylist remove <PlayerName>" + ChatColor.YELLOW + ": Removes player from the list.");
					sender.sendMessage(ChatColor.GOLD + "/graylist list" + ChatColor.YELLOW + ": Lists all graylisted players.");
					sender.sendMessage(ChatColor.GOLD + "/graylist toggle" + ChatColor.YELLOW + ": Enables and disables the graylist feature.");
				}else{
					// add and remove need a player name; without one they fall through to the
					// final "Invalid arguments!" branch. The boolean from listPlayer or
					// unlistPlayer chooses between the success message and the error message.
					if(args[0].equalsIgnoreCase("add") && args.length > 1){
						if(RPTools.helpers.listPlayer(args[1])){
							sender.sendMessage(RPTools.helpers.successMessage(args[1] + " has been added to the graylist."));
						}else{
							sender.sendMessage(RPTools.helpers.errorMessage(args[1] + " is already on the graylist."));
						}
					}else if(args[0].equalsIgnoreCase("remove") && args.length > 1){
						if(RPTools.helpers.unlistPlayer(args[1])){
							sender.sendMessage(RPTools.helpers.successMessage(args[1] + " has been removed from the graylist."));
						}else{
							sender.sendMessage(RPTools.helpers.errorMessage(args[1] + " is not on the graylist."));
						}
					}else if(args[0].equalsIgnoreCase("list")){
						StringBuilder sb = new StringBuilder();
						sb.append(ChatColor.GREEN + "[" + ChatColor.DARK_GREEN + Helpers.rptools_name + ChatColor.GREEN + "] " + ChatColor.YELLOW + "Graylisted players:\n");
						// glist entries are parsed as UUID strings and resolved to names through
						// getOfflinePlayer. An entry that is not a valid UUID makes
						// UUID.fromString throw IllegalArgumentException.
						for(String u : RPTools.helpers.glist){
							sb.append(ChatColor.GREEN + "- " + plugin.getServer().getOfflinePlayer(UUID.fromString(u)).getName() + "\n");
						}
						// All lines are sent as one message separated by newlines.
						sender.sendMessage(sb.toString());
					}else if(args[0].equalsIgnoreCase("toggle")){
						// Reads the current state and switches to the opposite one.
						if(RPTools.helpers.isGrayListEnabled()){
							RPTools.helpers.disableGrayList();
							sender.sendMessage(RPTools.helpers.successMessage("Graylist disabled!"));
						}else{
							RPTools.helpers.enableGrayList();
							sender.sendMessage(RPTools.helpers.successMessage("Graylist enabled!"));
						}
					}else{
						sender.sendMessage(RPTools.helpers.errorMessage("Invalid arguments!"));
					}
				}
			}else{
				sender.sendMessage(RPTools.helpers.errorMessage("No permission for that!"));
			}
		}
		return true;
	}

}
