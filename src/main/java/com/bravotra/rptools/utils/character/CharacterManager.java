/*
 * Keeps every loaded character in a list and each player's current one in a map keyed by UUID
 * string. LoadCharacters rebuilds both from the Characters config section, and createCharacter
 * writes a new character and registers it. The lookups scan the list for the first match.
 * setCurrentCharacter moves the Selected flag between two characters and swaps race effects and
 * permissions through the race manager.
 */
package com.bravotra.rptools.utils.character;

import com.bravotra.rptools.RPTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class CharacterManager {
	
	private List<Character> charList = new ArrayList<>();
	/**
	 * Maps a player UUID string to the current character; a later put for the same player replaces
	 * the earlier one.
	 */
	private Map<String, Character> currChar = new HashMap<>();
	public RPTools plugin;
	
	public CharacterManager(RPTools plugin) {
		this.plugin = plugin;
	}
	
	public void LoadCharacters(String noString) {
		
	}
	public void LoadCharacters() {
		
		// Both collections are cleared first so a reload does not duplicate entries.
		charList.clear();
		currChar.clear();
		ConfigurationSection sec = plugin.getConfig().getConfigurationSection("Characters");
			
		if(sec != null) {
			
			for(String key : sec.getKeys(false)) {
				
				ConfigurationSection sec1 = sec.getConfigurationSection(key);
				
				if(sec1 != null) {
					
					// key is the player UUID and key1 the character's section key; a missing Age
					// reads as 0 and a missing Selected as false.
					for(String key1 : sec1.getKeys(false)) {
						
						String name = plugin.getConfig().getString("Characters."+key+"."+key1+".Name");
						int age = plugin.getConfig().getInt("Characters."+key+"."+key1+".Age");
						String gender = plugin.getConfig().getString("Characters."+key+"."+key1+".Gender");
						String desc = plugin.getConfig().getString("Characters."+key+"."+key1+".Description");
						String race = plugin.getConfig().getString("Characters."+key+"."+key1+".Race");
						boolean selected = plugin.getConfig().getBoolean("Characters."+key+"."+key1+".Selected");
						
						Character character = new Character(key, name, age, gender, desc, race, selected);
						// Overrides the key the constructor took from Name, so setters write back
						// into this section even when Name differs from key1.
						character.setOriginalName(key1);
						charList.add(character);
						
						// If several of one player's characters are flagged, the last one read
						// ends up in currChar, while getSelectedCharacter returns the first in the
						// list.
						if(character.isCharacterSelected()) {
							currChar.put(key, character);
						}
					}
				}
			}
		}
	}
	
	/**
	 * The section is keyed by the current name with each '.' made '_', since '.' separates config
	 * paths. The character becomes the player's current one whatever its Selected flag says.
	 */
	public void createCharacter(Character character) {
				
		// For example the name "Dr. Who" gives the key "Dr_ Who".
		character.setOriginalName(character.getCharacterName().replace(".", "_"));
		plugin.getConfig().set("Characters."+character.getPlayerUUID()+"."+character.getOriginalName()+".Name", character.getCharacterName());
		plugin.getConfig().set("Characters."+character.getPlayerUUID()+"."+character.getOriginalName()+".Age", character.getCharacterAge());
		plugin.getConfig().set("Characters."+character.getPlayerUUID()+"."+character.getOriginalName()+".Gender", character.getCharacterGender());
		plugin.getConfig().set("Characters."+character.getPlayerUUID()+"."+character.getOriginalName()+".Description", character.getCharacterDesc());
		plugin.getConfig().set("Characters."+character.getPlayerUUID()+"."+character.getOriginalName()+".Race", character.getCharacterRace());
		plugin.getConfig().set("Characters."+character.getPlayerUUID()+"."+character.getOriginalName()+".Selected", character.isCharacterSelected());
		
		plugin.saveConfig();
		
		charList.add(character);
		
		currChar.put(character.getPlayerUUID(), character);
			
	}
	
	public void deleteCharacterInfo(Character character) {
		
		// Each setter saves on its own, so this makes five config writes; the section key and the
		// Selected flag stay as they are.
		character.setCharacterName("NONE");
		character.setCharacterAge(0);
		character.setCharacterGender("NONE");
		character.setCharacterDesc("NONE");
		character.setCharacterRace("NONE");
		
	}
	
	public List<Character> getCharacterList() {
		return this.charList;
	}
	
	/**
	 * Returns the player's first character in list order, selected or not; null when there is
	 * none.
	 */
	public Character getCharacter(Player player) {
		
		if(charList.isEmpty()) {
			return null;
		}
		
		for(Character character : charList) {
			if(player.getUniqueId().toString().equals(character.getPlayerUUID())) {
				return character;
			}
		}
		
		return null;
		
	}
	
	/**
	 * Compares against the display name, case-sensitive, not the section key.
	 */
	public Character getCharacterByName(String name) {
		
		if(charList.isEmpty()) {
			return null;
		}
		
		for(Character character : charList) {
			if(name.equals(character.getCharacterName())) {
				return character;
			}
		}
		
		return null;
	}
	
	public Character getSelectedCharacter(Player player) {
		
		if(charList.isEmpty()) {
			return null;
		}
		
		for(Character character : charList) {
			if(player.getUniqueId().toString().equals(character.getPlayerUUID()) && character.isCharacterSelected()) {
				return character;
			}
		}
		
		return null;
		
	}
	
	/**
	 * current becomes selected and character loses the flag. Permission removal runs before the
	 * flags flip because the race manager finds the race through the selected character. The
	 * removal therefore sees the old race, and the apply calls after the flip see the new one.
	 */
	public void setCurrentCharacter(Character current, Character character) {
		
		RPTools.rm.getRace(current);
		RPTools.rm.getRace(character);
		
		RPTools.rm.removePassiveEffects(Bukkit.getPlayer(UUID.fromString(character.getPlayerUUID())));
		RPTools.rm.removePermissions(Bukkit.getPlayer(UUID.fromString(current.getPlayerUUID())));
		
		character.setSelected(false);
		current.setSelected(true);
		
		currChar.remove(character.getPlayerUUID());
		currChar.put(character.getPlayerUUID(), current);
		
		RPTools.helpers.sendPlayerToStart(Bukkit.getPlayer(UUID.fromString(character.getPlayerUUID())), true);
		RPTools.rm.applyPassiveEffects(Bukkit.getPlayer(UUID.fromString(character.getPlayerUUID())));
		RPTools.rm.applyPermissions(Bukkit.getPlayer(UUID.fromString(character.getPlayerUUID())));
		
	}
}
