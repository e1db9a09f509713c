/*
 * Builds chest-style inventory screens and opens them for a player. The screens are a nine-slot
 * card for the player's selected character (name, age, gender, description and, when races are
 * enabled, race), the same card for another player's character, a two-choice gender picker, and
 * 54-slot paged lists of races and of the player's own characters. Character data comes from
 * RPTools.cm, and race data from RaceManager and RPTools.rm. The paged screens read the current
 * page from page_map, so the player must have an entry there before either is opened.
 */
package com.bravotra.rptools.utils;

import com.bravotra.rptools.RPTools;
import com.bravotra.rptools.utils.character.Character;
import com.bravotra.rptools.utils.race.Race;
import com.bravotra.rptools.utils.race.RaceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryGUI {
	public RPTools plugin;
	
	/**
	 * Current page for each player, counted from 1, so page 1 shows list entries 0 to 44. The
	 * paged screens only read this map. A missing key returns null, which throws when unboxed to
	 * int.
	 */
	public Map<Player, Integer> page_map = new HashMap<Player, Integer>();
	
	public InventoryGUI(RPTools plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Places the selected character's fields in slots 0 to 3, race in slot 4 only when races are
	 * enabled, and the Change Character button in slot 8. Slots 5 to 7 stay empty.
	 */
	public void openPlayerCard(Player player) {
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.GOLD+"Character Card");
		Character ch = RPTools.cm.getSelectedCharacter(player);
		
		// Character Name
		ItemStack name = new ItemStack(Material.BOOK);
	    ItemMeta nameMeta = name.getItemMeta();
	    nameMeta.setDisplayName(ChatColor.GREEN + "Name");
	    ArrayList<String> nameLore = new ArrayList<String>();
	    nameLore.add(ch.getCharacterName());
	    nameMeta.setLore(nameLore);
	    
	    // Character Age
	    ItemStack age = new ItemStack(Material.BOOK);
	    ItemMeta ageMeta = age.getItemMeta();
	    ageMeta.setDisplayName(ChatColor.GREEN + "Age");
	    ArrayList<String> ageLore = new ArrayList<String>();
	    ageLore.add("Currently: "+ch.getCharacterAge());
	    ageMeta.setLore(ageLore);
	    
	    // Character Description
	    ItemStack desc = new ItemStack(Material.BOOK);
	    ItemMeta descMeta = desc.getItemMeta();
	    descMeta.setDisplayName(ChatColor.GREEN + "Description");
	    ArrayList<String> descLore = new ArrayList<String>();
	    String str = ch.getCharacterDesc();
	    
	    System.out.println(ch.getCharacterDesc());
	    
	    // Each hyphen starts a new lore line, so "Tall-Quiet-Scarred" gives three lines.
	    // String.split drops trailing empty strings, so "Tall-" gives one line, while "-Tall"
	    // keeps an empty first line.
	    String[] splitStr = str.split("-");
	     
	    for(int i = 0; i < splitStr.length; i++){
	    	descLore.add(splitStr[i]);
	    }
	    
	    descMeta.setLore(descLore);
	    
	    // Character Gender
	    ItemStack gender = new ItemStack(Material.BOOK);
	    ItemMeta genderMeta = gender.getItemMeta();
	    genderMeta.setDisplayName(ChatColor.GREEN + "Gender");
	    ArrayList<String> genderLore = new ArrayList<String>();
	    genderLore.add(ch.getCharacterGender());
	    genderMeta.setLore(genderLore);
	    
	    // Character Race
	    ItemStack race = new ItemStack(Material.BOOK);
	    ItemMeta raceMeta = race.getItemMeta();
	    raceMeta.setDisplayName(ChatColor.GREEN + "Race");
	    ArrayList<String> raceLore = new ArrayList<String>();
	    raceLore.add(ch.getCharacterRace());
	    raceMeta.setLore(raceLore);
	    
	    // Character Change Button.
	    ItemStack character = new ItemStack(Material.BOOK);
	    ItemMeta characterMeta = character.getItemMeta();
	    characterMeta.setDisplayName(ChatColor.BLUE + "Change Character");
	    
	    
	    
	    // getItemMeta hands back a copy, so the names and lore set above only reach the items
	    // through these setItemMeta calls.
	    name.setItemMeta(nameMeta);
	    age.setItemMeta(ageMeta);
	    desc.setItemMeta(descMeta);
	    gender.setItemMeta(genderMeta);
	    race.setItemMeta(raceMeta);
	    
	    character.setItemMeta(characterMeta);
	    
	    inv.setItem(0, name);
	    inv.setItem(1, age);
	    inv.setItem(2, gender);
	    inv.setItem(3, desc);
	    
	    // The race item is built in every case but only placed when races are enabled.
	    if(RaceManager.racesEnabled) {
		    inv.setItem(4, race);
	    }
	   
	    inv.setItem(8, character);
	    
		player.openInventory(inv);
	}
	
	/**
	 * Shows target's selected character to player, using the same fields as openPlayerCard. Here
	 * they are centred in slots 2 to 6 and there is no change button. The title carries the
	 * target's name.
	 */
	public void openOthersCardGUI(Player player, Player target) {
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.GOLD+target.getName()+"'s Card");
		Character ch = RPTools.cm.getSelectedCharacter(target);
		
		// Character Name
		ItemStack name = new ItemStack(Material.BOOK);
	    ItemMeta nameMeta = name.getItemMeta();
	    nameMeta.setDisplayName(ChatColor.GREEN + "Name");
	    ArrayList<String> nameLore = new ArrayList<String>();
	    nameLore.add(ch.getCharacterName());
	    nameMeta.setLore(nameLore);
	    
	    // Character Age
	    ItemStack age = new ItemStack(Material.BOOK);
	    ItemMeta ageMeta = age.getItemMeta();
	    ageMeta.setDisplayName(ChatColor.GREEN + "Age");
	    ArrayList<String> ageLore = new ArrayList<String>();
	    ageLore.add("Currently: "+ch.getCharacterAge());
	    ageMeta.setLore(ageLore);
	    
	    // Character Description
	    ItemStack desc = new ItemStack(Material.BOOK);
	    ItemMeta descMeta = desc.getItemMeta();
	    descMeta.setDisplayName(ChatColor.GREEN + "Description");
	    ArrayList<String> descLore = new ArrayList<String>();
	    String str = ch.getCharacterDesc();
	    System.out.println(ch.getCharacterDesc());
	    
	    // The description is split on hyphens as in openPlayerCard, and each piece is also printed
	    // to standard output.
	    String[] splitStr = str.split("-");
	     
	    
	    for(int i = 0; i < splitStr.length; i++){
	    	System.out.println(splitStr[i]);
	    	descLore.add(splitStr[i]);
	    }
	    
	    descMeta.setLore(descLore);
	    
	    // Character Gender
	    ItemStack gender = new ItemStack(Material.BOOK);
	    ItemMeta genderMeta = gender.getItemMeta();
	    genderMeta.setDisplayName(ChatColor.GREEN + "Gender");
	    ArrayList<String> genderLore = new ArrayList<String>();
	    genderLore.add(ch.getCharacterGender());
	    genderMeta.setLore(genderLore);
	    
	    // Character Race
	    ItemStack race = new ItemStack(Material.BOOK);
	    ItemMeta raceMeta = race.getItemMeta();
	    raceMeta.setDisplayName(ChatColor.GREEN + "Race");
	    ArrayList<String> raceLore = new ArrayList<String>();
	    raceLore.add(ch.getCharacterRace());
	    raceMeta.setLore(raceLore);
	    
	    name.setItemMeta(nameMeta);
	    age.setItemMeta(ageMeta);
	    desc.setItemMeta(descMeta);
	    gender.setItemMeta(genderMeta);
	    race.setItemMeta(raceMeta);
	    
	   
	    inv.setItem(2, name);
	    inv.setItem(3, age);
	    inv.setItem(4, gender);
	    inv.setItem(5, desc);
	    
	    if(RaceManager.racesEnabled) {
	    	inv.setItem(6, race);
	    }
	  
	    player.openInventory(inv);
	}
	
	/**
	 * Male goes in slot 3 and female in slot 5, which leaves slot 4 empty between them.
	 */
	public void openGenderGUI(Player player) {
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.GOLD+"Gender Selection");
		RPTools.cm.getSelectedCharacter(player);
		
		ItemStack male = new ItemStack(Material.LAPIS_BLOCK);
		ItemMeta maleMeta = male.getItemMeta();
		maleMeta.setDisplayName(ChatColor.BLUE+"Male");
		
		ItemStack female = new ItemStack(Material.REDSTONE_BLOCK);
		ItemMeta femaleMeta = female.getItemMeta();
		femaleMeta.setDisplayName(ChatColor.RED+"Female");
		
		male.setItemMeta(maleMeta);
	    female.setItemMeta(femaleMeta);
	   
	    inv.setItem(3, male);
	    inv.setItem(5, female);
	    
	    player.openInventory(inv);
	}
	
	/**
	 * Builds one item for each non-null race, in RaceManager.races order and named in the race's
	 * color. It then shows the current page's slice in the top 45 slots and leaves row six for
	 * navigation.
	 */
	public void openPagedRaceGUI(Player player) {
		Inventory inv = Bukkit.createInventory(null,54, ChatColor.GOLD+"Race Selection");
	    List<ItemStack> items = new ArrayList<>();
	    
	    int page = page_map.get(player);
	    int itemsPerPage = 45;
	    
	    // First list position of the page; for example, page 3 gives 3*45-45 = 90.
	    int index = page*itemsPerPage-itemsPerPage;
	    
	    for(int i = 0; i < RaceManager.races.size(); i++) {
	    	//Gets race
	    	Race race = RaceManager.races.get(i);
	    	
	    	if(race != null) {
	    		ItemStack item = new ItemStack(Material.TOTEM_OF_UNDYING);
			    ItemMeta itemMeta = item.getItemMeta();
			    itemMeta.setDisplayName(plugin.getColor(race.getRaceColor())+race.getRace());
			    
			    item.setItemMeta(itemMeta);
			    
			    items.add(item);
	    	}
	    }
	    
	    // Caps the slice at the end of the list. With 100 races on page 3, min(135, 100) = 100, so
	    // entries 90 to 99 are shown.
	    int endIndex = Math.min(index+itemsPerPage, items.size());
	    
	    for(; index<endIndex; index++) {
	    	ItemStack is = items.get(index);
	    	// The modulo maps list positions to slots 0 to 44; for example, entry 92 lands in slot
	    	// 92%45 = 2.
	    	inv.setItem(index%itemsPerPage, is);
	    }

	    // The previous button goes in slot 48 and only appears after page 1.
	    if(page > 1) {
	    	// Previous Button
	    	ItemStack prev_btn = new ItemStack(Material.RED_WOOL);
	    	ItemMeta prev_btn_Meta = prev_btn.getItemMeta();
	    	prev_btn_Meta.setDisplayName(ChatColor.RED+"Previous Page");
	    	prev_btn.setItemMeta(prev_btn_Meta);
	    	
	    	inv.setItem(48, prev_btn);
	    }
	    
	    // The next button appears on page 1, whether or not a second page has entries, and on any
	    // later page that has entries after it.
	    if(page < 2 || items.size() > page*itemsPerPage) {
	    	// Next Button
	    	ItemStack next_btn = new ItemStack(Material.GREEN_WOOL);
	    	ItemMeta next_btn_Meta = next_btn.getItemMeta();
	    	next_btn_Meta.setDisplayName(ChatColor.GREEN+"Next Page");
	    	next_btn.setItemMeta(next_btn_Meta);
	    	
	    	inv.setItem(50, next_btn);
	    }
	    
	    player.openInventory(inv);
	}
	
	/**
	 * Lists only characters whose stored player UUID string matches the viewer's UUID. Each is
	 * named in its race's color, and the selected one gets "Current" lore. Paging and button slots
	 * match the race screen.
	 */
	public void openCharacterSelection(Player player) {
		Inventory inv = Bukkit.createInventory(null,54, ChatColor.GOLD+"Card Selection");
		List<ItemStack> items = new ArrayList<>();
		
		int page = page_map.get(player);
	    int itemsPerPage = 45;
	    
	    int index = page*itemsPerPage-itemsPerPage;
	    
	    for(int i = 0; i < RPTools.cm.getCharacterList().size(); i++) {
	    	//Gets character
	    	Character ch = RPTools.cm.getCharacterList().get(i);
	    	// The race is looked up for every character in the list, before the ownership check.
	    	// Only for the viewer's own characters is its color then used in the display name.
	    	Race race = RPTools.rm.getRace(ch);
	    	
	    	// Ownership is tested by comparing the UUID as a string.
	    	if(ch.getPlayerUUID().equals(player.getUniqueId().toString())) {
	    		ItemStack item = new ItemStack(Material.TOTEM_OF_UNDYING);
			    ItemMeta itemMeta = item.getItemMeta();
			    itemMeta.setDisplayName(plugin.getColor(race.getRaceColor())+ch.getCharacterName());
			    
			    if(ch.isCharacterSelected()) {
			    	ArrayList<String> itemLore = new ArrayList<String>();
					itemLore.add("Current");
					itemMeta.setLore(itemLore);
			    }
			    
			    item.setItemMeta(itemMeta);
			    
			    items.add(item);
	    	}
	    }
	    
	    // Positions count within the viewer's filtered characters, not the full list, so page 2
	    // starts at the viewer's 46th character.
	    int endIndex = Math.min(index+itemsPerPage, items.size());
	    
	    for(; index<endIndex; index++) {
	    	ItemStack is = items.get(index);
	    	inv.setItem(index%itemsPerPage, is);
	    }

	    if(page > 1) {
	    	// Previous Button
	    	ItemStack prev_btn = new ItemStack(Material.RED_WOOL);
	    	ItemMeta prev_btn_Meta = prev_btn.getItemMeta();
	    	prev_btn_Meta.setDisplayName(ChatColor.RED+"Previous Page");
	    	prev_btn.setItemMeta(prev_btn_Meta);
	    	
	    	inv.setItem(48, prev_btn);
	    }
	    
	    // Same rule as on the race screen. For example, a viewer with 95 characters on page 2 sees
	    // the next button because 95 > 90.
	    if(page < 2 || items.size() > page*itemsPerPage) {
	    	// Next Button
	    	ItemStack next_btn = new ItemStack(Material.GREEN_WOOL);
	    	ItemMeta next_btn_Meta = next_btn.getItemMeta();
	    	next_btn_Meta.setDisplayName(ChatColor.GREEN+"Next Page");
	    	next_btn.setItemMeta(next_btn_Meta);
	    	
	    	inv.setItem(50, next_btn);
	    }
	    
	    player.openInventory(inv);
	}
}
