/*
 * Holds one player's character in memory and mirrors each change to the plugin config. Every
 * setter updates its field, writes the value under Characters.<playerUUID>.<originalName>.<field>
 * and saves the config at once, so each changed field costs one save. originalName is the config
 * section key and stays fixed when the display name changes. Callers that store the character
 * under another key must call setOriginalName before any setter, or the writes land in a different
 * section.
 */
package com.bravotra.rptools.utils.character;

import com.bravotra.rptools.RPTools;

public class Character {
	
	/**
	 * Looked up from the running plugin when the object is built; every setter writes through its
	 * config.
	 */
	private RPTools plugin = RPTools.getPlugin(RPTools.class);
	
	private String playerUUID;
	private String charName;
	/**
	 * Section key in config. It starts equal to charName, and setCharacterName leaves it unchanged
	 * so later writes keep reaching the same section.
	 */
	private String originalName;
	private int charAge;
	private String charGender;
	private String charDesc;
	private String charRace;
	
	private boolean isSelected;
	
	public Character(String playerUUID, String charName, int charAge, String charGender, 
			String charDesc, String charRace, boolean isSelected ) {
		this.playerUUID = playerUUID;
		this.charName = charName;
		this.originalName = charName;
		this.charAge = charAge;
		this.charGender = charGender;
		this.charDesc = charDesc;
		this.charRace = charRace;
		this.isSelected = isSelected;
	}
	
	public void setOriginalName(String name) {
		this.originalName = name;
	}
	
	public String getOriginalName() {
		return originalName;
	}
	
	public String getPlayerUUID() {
		return playerUUID;
	}
	
	public void setCharacterName(String charName) {
		this.charName = charName;
		plugin.getConfig().set("Characters."+this.playerUUID+"."+originalName+".Name", charName);
		plugin.saveConfig();
	}
	
	public String getCharacterName() {
		return charName;
	}
	
	public void setCharacterAge(int charAge) {
		this.charAge = charAge;
		plugin.getConfig().set("Characters."+this.playerUUID+"."+this.originalName+".Age", charAge);
		plugin.saveConfig();
	}
	
	public int getCharacterAge() {
		return charAge;
	}

    public void setCharacterGender(String charGender) {
    	this.charGender = charGender;
    	plugin.getConfig().set("Characters."+this.playerUUID+"."+this.originalName+".Gender", charGender);
    	plugin.saveConfig();
    }

	public String getCharacterGender() {
		return charGender;
	}

	public void setCharacterDesc(String charDesc) {
		this.charDesc = charDesc;
		plugin.getConfig().set("Characters."+this.playerUUID+"."+this.originalName+".Description", charDesc);
		plugin.saveConfig();
	}
	
	public String getCharacterDesc() {
		return charDesc;
	}
	
	public void setCharacterRace(String charRace) {
		this.charRace = charRace;
		plugin.getConfig().set("Characters."+this.playerUUID+"."+this.originalName+".Race", charRace);
		plugin.saveConfig();
	}

	public String getCharacterRace() {
		return charRace;
	}
	
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
		plugin.getConfig().set("Characters."+this.playerUUID+"."+this.originalName+".Selected", isSelected);
		plugin.saveConfig();
	}
	
	public boolean isCharacterSelected() {
		return isSelected;
	}
}
