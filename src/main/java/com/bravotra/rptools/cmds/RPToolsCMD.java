/*
 * Handles the /rptools command for players only. With no arguments it prints a help list, adding
 * admin lines when the sender has rptools.admin. The "reload" subcommand re-reads and re-saves the
 * config, then reloads races, characters and lists through the static RPTools managers. "start1"
 * and "start2" store the sender's current location as the unlisted or listed start point through
 * RPTools.helpers, and any other subcommand does nothing.
 */
package com.bravotra.rptools.cmds;

import com.bravotra.rptools.RPTools;
import com.bravotra.rptools.utils.Helpers;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RPToolsCMD implements CommandExecutor{
	/**
	 * Plugin instance looked up by class; here it is used only by the reload branch for config and
	 * logging.
	 */
	private RPTools plugin = RPTools.getPlugin(RPTools.class);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Console senders are refused; returning false makes Bukkit show the command's usage text.
		if (!(sender instanceof Player)) {
			System.out.println("[RPEngine] Sender must be a player");
            return false;
        }
		Player player = (Player) sender;
		// Acts only when the command name is rptools, ignoring case; any other name falls through
		// to return true.
		if (cmd.getName().equalsIgnoreCase("rptools")) {
			if (args.length==0) {
				sender.sendMessage(ChatColor.DARK_GREEN+"======== "+ChatColor.GREEN+Helpers.rptools_name+ChatColor.DARK_GREEN+" ========");
				sender.sendMessage(ChatColor.GOLD+"/card"+ChatColor.YELLOW+": Shows the card commands.");
				sender.sendMessage(ChatColor.GOLD+"/roll"+ChatColor.YELLOW+": View your dice options.");
				sender.sendMessage(ChatColor.GOLD+"/discord"+ChatColor.YELLOW+": Shows our discord server link.");
				sender.sendMessage(ChatColor.GOLD+"/website"+ChatColor.YELLOW+": Shows our website link.");
				// Admin-only commands are listed only to senders holding rptools.admin.
				if (sender.hasPermission("rptools.admin")) {
					sender.sendMessage(ChatColor.GOLD+"/graylist"+ChatColor.YELLOW+": Shows the graylist commands.");
					sender.sendMessage(ChatColor.GOLD+"/acard"+ChatColor.YELLOW+": Shows the admin card commands.");
					sender.sendMessage(ChatColor.GOLD+"/rptools start1"+ChatColor.YELLOW+": Sets the unlisted start point.");
					sender.sendMessage(ChatColor.GOLD+"/rptools start2"+ChatColor.YELLOW+": Sets the listed start point.");
					sender.sendMessage(ChatColor.GOLD+"/rptools reload"+ChatColor.YELLOW+": Reloads RPTools.");
				}
			}else if (args[0].equalsIgnoreCase("reload")) {
				if (sender.hasPermission("rptools.admin")) {
					// Reads the config from disk; copyDefaults plus saveConfig then writes any
					// missing default keys back to the file.
					plugin.reloadConfig();
					plugin.getConfig().options().copyDefaults(true);
					plugin.saveConfig();
					// Races, characters and lists are reloaded only after the config has been
					// reloaded and saved.
					RPTools.rm.loadRaces();
					RPTools.cm.LoadCharacters();
					RPTools.helpers.loadLists();
					plugin.logger.info("[RPTools] Graylist has been reloaded!");
					sender.sendMessage(RPTools.helpers.successMessage("RPTools has been reloaded!"));
				}else {
					sender.sendMessage(RPTools.helpers.errorMessage("No permission for that!"));
				}
			}else if (args[0].equalsIgnoreCase("start1")) {
				if (sender.hasPermission("rptools.admin")) {
					// Stores the admin's location at the moment the command is run.
					RPTools.helpers.setUnlistedStart(player.getLocation());
					sender.sendMessage(RPTools.helpers.successMessage("Unlisted start point set!"));
				}else {
					sender.sendMessage(RPTools.helpers.errorMessage("No permission for that!"));
				}
			}else if (args[0].equalsIgnoreCase("start2")) {
				if (sender.hasPermission("rptools.admin")) {
					RPTools.helpers.setListedStart(player.getLocation());
					sender.sendMessage(RPTools.helpers.successMessage("Listed start point set!"));
				}else {
					sender.sendMessage(RPTools.helpers.errorMessage("No permission for that!"));
				}
			}
		}
		// Returns true for every player path, including unknown subcommands, so Bukkit never
		// prints usage for them.
		return true;
	}

}
