/*
 * Loads race definitions from the Races config section into a static list and applies a
 * character's race to its player. getRace maps a character to a race through its Race string. The
 * apply and remove methods first look up the player's selected character through the character
 * manager, so their result depends on which character is flagged when they are called. Effects are
 * added as potions, and permissions are granted or revoked by running configured console commands.
 */
package com.bravotra.rptools.utils.race;

import com.bravotra.rptools.RPTools;
import com.bravotra.rptools.utils.character.Character;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class RaceManager {
	
	private RPTools plugin;
	
	/**
	 * Static; loadRaces fills it afresh each time.
	 */
	public static List<Race> races = new ArrayList<Race>();
	/**
	 * True whenever the Races section exists, even if no entry in it passed the checks.
	 */
	public static boolean racesEnabled;
	
	public RaceManager(RPTools plugin) {
		this.plugin = plugin;
	}
	
	public void loadRaces() {
		
		races.clear();
		ConfigurationSection sec = plugin.getConfig().getConfigurationSection("Races");
		
		if(sec != null) {
			
			// Deep key listing also yields nested paths such as "X.Plural". Their lookups find no
			// Plural or Color, so the null check skips them, as it does an entry lacking either.
			for(String key : sec.getKeys(true)) {
				
				// A race is known by its Plural value, not its config key; getRace compares each
				// character's Race against this value.
				String raceName = plugin.getConfig().getString("Races."+key+".Plural");
				String raceColor = plugin.getConfig().getString("Races."+key+".Color");
				String buffLore = plugin.getConfig().getString("Races."+key+".BuffLore");
				String restrictionLore = plugin.getConfig().getString("Races."+key+".RestrictionLore");
				List<String> passiveEffects = plugin.getConfig().getStringList("Races."+key+".passive-effects");
				List<String> permissions = plugin.getConfig().getStringList("Races."+key+".permissions");
				
				if(raceName != null && raceColor != null) {
					Race race = new Race(raceName, raceColor, buffLore, restrictionLore, passiveEffects, permissions);
					races.add(race);
				}
			}
			racesEnabled = true;
		} else {
			racesEnabled = false;
		}
	}
	
	public Race getRace(Character character) {
		
		if(races.isEmpty()) {
			// Fallback races carry null effect and permission lists, so the apply and remove
			// methods return early for them.
			return new Race("NONE", "white", "NONE", "NONE", null, null);
		}
		
		for(Race race : races) {
			if(race.getRace().equals(character.getCharacterRace())) {
				return race;
			}
		}
		
		return new Race("NONE", "white", "nobuff", "NONE", null, null);
	}
	
	public void applyPassiveEffects(Player player) {
		
		Character character = RPTools.cm.getSelectedCharacter(player);
		Race race = getRace(character);
	
		if(race.getPassiveEffects() == null || race.getPassiveEffects().isEmpty()) {
			return;
		}
		
		for(String effectlist : race.getPassiveEffects()) {
			
			// An entry such as "potion:speed" splits into ["potion", "speed"] and yields the SPEED
			// type; unknown type names are skipped.
			String[] effect = effectlist.split(":");
		
			if(effect[0].contains("potion")) {
				
				PotionEffectType type = PotionEffectType.getByName(effect[1].toUpperCase());
				if(type == null) {
					continue;
				}
				// Lasts Integer.MAX_VALUE ticks at amplifier 1, which is level II, with ambient
				// and particles off.
				PotionEffect pEffect = new PotionEffect(type, Integer.MAX_VALUE, 1, false, false);
				
				// Any effect of that type is removed first so the new one takes its place.
				if(player.hasPotionEffect(type)) {
					player.removePotionEffect(type);
				}
				
				player.addPotionEffect(pEffect);
				
				
				
			}
		}
	}
	
	public void removePassiveEffects(Player player) {
		
		// Removes every active potion effect, not only the ones a race added.
		for(PotionEffect effects : player.getActivePotionEffects()) {
			if(player.hasPotionEffect(effects.getType())) {
				player.removePotionEffect(effects.getType());
			}
		}	
	}

	public void applyPermissions(Player player) {
		
		Character character = RPTools.cm.getSelectedCharacter(player);
		Race race = getRace(character);
		
		if(race.getPermissions() == null || race.getPermissions().isEmpty()) {
			return;
		}
		
		for(String permList : race.getPermissions()) {

			// Fills the add-command template's %playername% and %permission% and translates &
			// color codes. For example, "perm add %playername% %permission%" for player p1 and
			// node race.fly gives "perm add p1 race.fly", which then runs as the console.
			String newCommand = ChatColor.translateAlternateColorCodes('&', RPTools.helpers.permCommandAdd.replace("%playername%", 
					player.getName()).replace("%permission%", permList));			
			
			Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), newCommand);
		}
	}

	public void removePermissions(Player player) {
		
		Character character = RPTools.cm.getSelectedCharacter(player);
		Race race = getRace(character);
		
		if(race.getPermissions() == null || race.getPermissions().isEmpty()) {
			return;
		}
		
		for(String permList : race.getPermissions()) {
			// A removal command is sent only for permissions the player currently has.
			if(player.hasPermission(permList)) {
				
				String newCommand = ChatColor.translateAlternateColorCodes('&', RPTools.helpers.permCommandDel.replace("%playername%", 
						player.getName()).replace("%permission%", permList));
				
				Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), newCommand);
			}
		}
	}
}
