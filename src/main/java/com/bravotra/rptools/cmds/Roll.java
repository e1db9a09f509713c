/*
 * Handles /roll for players. It accepts one argument (max), three (max, sign, modifier) or four
 * (dice count, max, sign, modifier). Each die is a uniform number from 1 to max, taken from a new
 * java.util.Random. The result is sent to every online player in the sender's world within
 * Helpers.blockdistance, and it carries the name of the sender's selected character from
 * RPTools.cm. Any other argument count, or a malformed argument, gets the list of formats sent
 * back to the sender only.
 */
package com.bravotra.rptools.cmds;

import com.bravotra.rptools.RPTools;
import com.bravotra.rptools.utils.Helpers;
import com.bravotra.rptools.utils.character.Character;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Roll implements CommandExecutor {
	private RPTools plugin = RPTools.getPlugin(RPTools.class);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			System.out.println("[RPEngine] Sender must be a player");
            return false;
        }
		Player player = (Player) sender;
		// The character is looked up once, before any branch, and its name is used in every
		// broadcast.
		Character character = RPTools.cm.getSelectedCharacter(player);
		if (args.length == 1) {
			// isInt is checked before parseInt, and the max must be positive because
			// Random.nextInt rejects a bound of zero or less.
			if (plugin.isInt(args[0]) && Integer.parseInt(args[0]) > 0) {
				Random random = new Random();
				// nextInt(bound) gives 0 to bound-1, so adding one gives 1 to bound; for example,
				// "/roll 20" yields a value from 1 to 20.
				int n = random.nextInt(Integer.parseInt(args[0])) + 1;
				for (Player p : Bukkit.getOnlinePlayers()) {
					// Worlds are compared by reference first, because Location.distance throws
					// when the two locations are in different worlds; the sender is always within
					// range of itself at distance 0.
					if (player.getWorld()==p.getWorld()) {
						if (!(p.getLocation().distance(player.getLocation())<=Helpers.blockdistance)) {
							continue;
						}
					}else {
						continue;
					}
					p.sendMessage(RPTools.helpers.successMessage(ChatColor.BLUE+character.getCharacterName()+" rolled "+ChatColor.AQUA+n+ChatColor.BLUE+" out of "+ChatColor.AQUA+args[0]));
				}
			}else {
				player.sendMessage(RPTools.helpers.errorMessage("Numbers only asshole!"));
			}
		}else if (args.length == 2) {
			player.sendMessage(RPTools.helpers.errorMessage("Use one of the following formats:"));
			player.sendMessage(RPTools.helpers.errorMessage("/Roll <MaxAmount>"));
			player.sendMessage(RPTools.helpers.errorMessage("/Roll <MaxAmount> <-/+> <Modifier>"));
			player.sendMessage(RPTools.helpers.errorMessage("/Roll <Number of dice> <MaxAmount> <-/+> <Modifier>"));
		}else if (args.length == 3) {
			// Only the max has to be positive; the modifier may be zero or negative.
			if (plugin.isInt(args[0]) && plugin.isInt(args[2]) && Integer.parseInt(args[0]) > 0) {
				if (args[1].equals("-") || args[1].equals("+")) {
					int maxAmount = Integer.parseInt(args[0]);
					String modSym = args[1];
					int modNum = Integer.parseInt(args[2]);
					Random random = new Random();
					int n = random.nextInt(maxAmount) + 1;
					// The modifier is applied once to a single die, e.g. a roll of 15 on max 20
					// with "- 3" shows 12; the result is not clamped to the range from 1 to max.
					int num = modSym.equals("-") ? n - modNum : n + modNum;
					for (Player p : Bukkit.getOnlinePlayers()) {
						if (player.getWorld()==p.getWorld()) {
							if (!(p.getLocation().distance(player.getLocation())<=Helpers.blockdistance)) {
								continue;
							}
						}else {
							continue;
						}
						p.sendMessage(RPTools.helpers.successMessage(ChatColor.BLUE+character.getCharacterName()+" rolled "+ChatColor.AQUA+num+ChatColor.BLUE+" out of "+ChatColor.AQUA+maxAmount+ChatColor.BLUE+" "+modSym+" "+ChatColor.AQUA+modNum));
					}
				}else {
					player.sendMessage(RPTools.helpers.errorMessage("Rolling format error! Please make sure you are using only numbers and -/+ for the format!"));
					player.sendMessage(RPTools.helpers.errorMessage("/Roll <MaxAmount>"));
					player.sendMessage(RPTools.helpers.errorMessage("/Roll <MaxAmount> <-/+> <Modifier>"));
					player.sendMessage(RPTools.helpers.errorMessage("/Roll <Number of dice> <MaxAmount> <-/+> <Modifier>"));
				}
			}else {
				player.sendMessage(RPTools.helpers.errorMessage("Rolling format error! Please make sure you are using only numbers and -/+ for the format!"));
				player.sendMessage(RPTools.helpers.errorMessage("/Roll <MaxAmount>"));
				player.sendMessage(RPTools.helpers.errorMessage("/Roll <MaxAmount> <-/+> <Modifier>"));
				player.sendMessage(RPTools.helpers.errorMessage("/Roll <Number of dice> <MaxAmount> <-/+> <Modifier>"));
			}
		}else if (args.length == 4) {
			// The dice count is parsed but not checked to be positive; a count of 0 or less rolls
			// no dice, so the message shows "()" and a total of 0.
			if (plugin.isInt(args[0]) && plugin.isInt(args[1]) && plugin.isInt(args[3]) && Integer.parseInt(args[1]) > 0) {
				if (args[2].equals("-") || args[2].equals("+")) {
					int num = Integer.parseInt(args[0]);
					int max = Integer.parseInt(args[1]);
					String modSym = args[2];
					int modNum = Integer.parseInt(args[3]);
					// Rolls of more than 100 dice are refused before any random numbers are drawn.
					if (num > 100) {
						player.sendMessage(RPTools.helpers.errorMessage("You can roll at most 100 dice!"));
						return true;
					}
					Random random = new Random();
					List<Integer> random_numbers = new ArrayList<Integer>();
					for (int i = 0; i < num; i++) {
						int n = random.nextInt(max) + 1;
						random_numbers.add(n);
					}
					List<Integer> totals = new ArrayList<Integer>();
					// The modifier is added to or taken from each die, not the sum; e.g. 3 dice of
					// 6 rolling 4, 1, 6 with "+ 2" give 6, 3, 8 and a total of 17.
					if (modSym.equals("-")) {
						for (int i : random_numbers) {
							int total_num = i-modNum;
							totals.add(total_num);
						}
					}else if (modSym.equals("+")) {
						for (int i : random_numbers) {
							int total_num = i+modNum;
							totals.add(total_num);
						}
					}
					for (Player p : Bukkit.getOnlinePlayers()) {
						if (player.getWorld()==p.getWorld()) {
							if (!(p.getLocation().distance(player.getLocation())<=Helpers.blockdistance)) {
								continue;
							}
						}else {
							continue;
						}
						// The text and total are rebuilt for each recipient from the same totals,
						// so every nearby player sees identical numbers.
						String myString = "";
						int total_sum = 0;
						for(int i =0; i < totals.size(); i++) {
							String arg = "";
							// A space goes after every value except the last, so the list inside
							// the parentheses has no trailing blank.
							if (i != totals.size() - 1) {
								arg = totals.get(i)+" ";
							}else {
								arg = totals.get(i)+"";
							}
							myString += arg;
							total_sum += totals.get(i);
						}
						p.sendMessage(RPTools.helpers.successMessage(ChatColor.BLUE+character.getCharacterName()+" rolled "+ChatColor.GRAY+"("+myString+") "+ChatColor.AQUA+total_sum+ChatColor.BLUE+" out of "+ChatColor.AQUA+max+ChatColor.BLUE+" "+modSym+" "+ChatColor.AQUA+modNum));
					}
					random_numbers.clear();
					totals.clear();
				}else {
					player.sendMessage(RPTools.helpers.errorMessage("Rolling format error! Please make sure you are using only numbers and -/+ for the format!"));
					player.sendMessage(RPTools.helpers.errorMessage("/Roll <MaxAmount>"));
					player.sendMessage(RPTools.helpers.errorMessage("/Roll <MaxAmount> <-/+> <Modifier>"));
					player.sendMessage(RPTools.helpers.errorMessage("/Roll <Number of dice> <MaxAmount> <-/+> <Modifier>"));
				}
			}else {
				player.sendMessage(RPTools.helpers.errorMessage("Rolling format error! Please make sure you are using only numbers and -/+ for the format!"));
				player.sendMessage(RPTools.helpers.errorMessage("/Roll <MaxAmount>"));
				player.sendMessage(RPTools.helpers.errorMessage("/Roll <MaxAmount> <-/+> <Modifier>"));
				player.sendMessage(RPTools.helpers.errorMessage("/Roll <Number of dice> <MaxAmount> <-/+> <Modifier>"));
			}
		}else {
			player.sendMessage(RPTools.helpers.errorMessage("Use one of the following formats:"));
			player.sendMessage(RPTools.helpers.errorMessage("/Roll <MaxAmount>"));
			player.sendMessage(RPTools.helpers.errorMessage("/Roll <MaxAmount> <-/+> <Modifier>"));
			player.sendMessage(RPTools.helpers.errorMessage("/Roll <Number of dice> <MaxAmount> <-/+> <Modifier>"));
		}
		return true;
	}

}
