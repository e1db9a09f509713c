/*
 * Plain holder for one race's display values and its lists of passive-effect entries and
 * permission nodes, stored and returned as given.
 */
package com.bravotra.rptools.utils.race;

import java.util.List;

public class Race {
	
	private String race;
	private String color;
	private String buffLore;
	private String restrictionLore;
	/**
	 * These lists may be null, as in the fallback races RaceManager builds, so callers check for
	 * null before iterating.
	 */
	private List<String> passiveEffects;
	private List<String> permissions;
	
	
	public Race(String race, String color, String buffLore, String restrictionLore,
			List<String> passiveEffects, List<String> permissions) {
		this.race = race;
		this.color = color;
		this.buffLore = buffLore;
		this.restrictionLore = restrictionLore;
		this.passiveEffects = passiveEffects;
		this.permissions = permissions;
	}
	
	public String getRace() {
		return this.race;
	}
	
	public String getRaceColor() {
		return this.color;
	}
	
	public String getBuffLore() {
		return this.buffLore;
	}
	
	public String getRestrictionLore() {
		return this.restrictionLore;
	}
	
	public List<String> getPassiveEffects(){
		return this.passiveEffects;
	}
	
	public List<String> getPermissions() {
		return this.permissions;
	}
}
