/*
 * Handles /shout and its alias /s by sending the sender's joined arguments to every online player
 * in the same world within Helpers.shoutRadius, the sender included. Each line carries a yellow
 * [Shout] tag and the selected character's name. The name is colored with the race color from
 * RPTools.rm, or "blue" when no race is found, and that color string is turned into a chat color
 * by plugin.getColor.
 */
package com.bravotra.rptools.cmds;

import com.bravotra.rptools.RPTools;
import com.bravotra.rptools.utils.Helpers;
import com.bravotra.rptools.utils.character.Character;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Shout implements CommandExecutor{
	private RPTools plugin = RPTools.getPlugin(RPTools.class);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			System.out.println("[RPEngine] Sender must be a player");
            return false;
        }
		Player player = (Player) sender;
		Character character = RPTools.cm.getSelectedCharacter(player);
		// Both command names are accepted, ignoring case; any other name does nothing.
		if (cmd.getName().equalsIgnoreCase("shout") || cmd.getName().equalsIgnoreCase("s")){
			if (args.length >= 1) {
				for (Player p : Bukkit.getOnlinePlayers()) {
					if (player.getWorld()==p.getWorld()) {
						if (!(p.getLocation().distance(player.getLocation())<=Helpers.shoutRadius)) {
							continue;
						}
					}else {
						continue;
					}
					String color = "";
					// The race is looked up again for each recipient; a null race falls back to
					// "blue".
					if (RPTools.rm.getRace(character)!=null) {
						color = RPTools.rm.getRace(character).getRaceColor();
					}else {
						color = "blue";
					}
					String myString = "";
					for (int i = 0; i < args.length; i++) {
						String arg = "";
						// Arguments are joined with single spaces, e.g. ["hello", "there"] becomes
						// "hello there".
						if (i != args.length - 1) {
							arg = args[i]+" ";
						}else {
							arg = args[i]+"";
						}
						myString += arg;
					}
					p.sendMessage(ChatColor.YELLOW+"[Shout] "+plugin.getColor(color)+character.getCharacterName()+ChatColor.YELLOW+": "+myString);
				}
			}else {
				sender.sendMessage(RPTools.helpers.errorMessage("/shout needs text!"));
			}
		}
		return true;
	}

}
