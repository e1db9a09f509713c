/*
 * Plugin entry point. On enable it makes sure a config.yml exists, builds the shared helper and
 * manager objects into static fields, registers the event listeners and command executors, and
 * finally loads characters and races. Command and listener classes reach those managers through
 * the static fields, so they depend on onEnable having assigned them first. The class also keeps
 * the in-memory list of players chatting out of character, and it offers small helpers for parsing
 * integers and color names.
 */
package com.bravotra.rptools;

import com.bravotra.rptools.cmds.Acard;
import com.bravotra.rptools.cmds.Card;
import com.bravotra.rptools.cmds.Discord;
import com.bravotra.rptools.cmds.Graylist;
import com.bravotra.rptools.cmds.OOC;
import com.bravotra.rptools.cmds.RP;
import com.bravotra.rptools.cmds.RPToolsCMD;
import com.bravotra.rptools.cmds.Roll;
import com.bravotra.rptools.cmds.Shout;
import com.bravotra.rptools.cmds.Website;
import com.bravotra.rptools.cmds.Whisper;
import com.bravotra.rptools.listeners.GrayListChatListener;
import com.bravotra.rptools.listeners.GrayListCommandListener;
import com.bravotra.rptools.listeners.GrayListJoinListener;
import com.bravotra.rptools.listeners.ItemUseListener;
import com.bravotra.rptools.listeners.OnJoin;
import com.bravotra.rptools.listeners.PlayerCardViewer;
import com.bravotra.rptools.listeners.PlayerLeaveListener;
import com.bravotra.rptools.listeners.PlayerRespawnListener;
import com.bravotra.rptools.listeners.RPListener;
import com.bravotra.rptools.utils.Helpers;
import com.bravotra.rptools.utils.InventoryGUI;
import com.bravotra.rptools.utils.MessageUtil;
import com.bravotra.rptools.utils.character.CharacterManager;
import com.bravotra.rptools.utils.race.RaceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class RPTools extends JavaPlugin{
	public Plugin Plugin = this;
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Holds the UUID strings of players in OOC mode. It is a plain list, so callers must check
	 * isOOC before adding or the same player can appear twice.
	 */
	private List<String> ooc = new ArrayList<>();
	/**
	 * These static fields stay null until onEnable assigns them, so any code that reads them
	 * before then gets null.
	 */
	public static Helpers helpers = null;
	public static CharacterManager cm = null;
	public static MessageUtil mu = null;
	public static InventoryGUI ig = null;
	public static RaceManager rm = null;
	
	public void onEnable(){
		System.out.println("[rptools " + this.getDescription().getVersion() + "] Enabled!");
    	// Runs before the managers are built, so a default config.yml is already on disk when they
    	// start.
    	loadConfig();
    	helpers = new Helpers(this);
    	cm = new CharacterManager(this);
    	mu = new MessageUtil(this);
    	ig = new InventoryGUI(this);
    	rm = new RaceManager(this);
    	registerListeners();
    	
    	// Each name must be declared in plugin.yml, because getCommand returns null for an unknown
    	// name and setExecutor would then throw. Whisper and Shout each get a second executor
    	// instance for their short alias commands.
    	this.getCommand("ooc").setExecutor(new OOC());
    	this.getCommand("rp").setExecutor(new RP());
    	this.getCommand("acard").setExecutor(new Acard());
    	this.getCommand("Card").setExecutor(new Card());
    	this.getCommand("roll").setExecutor(new Roll());
    	this.getCommand("whisper").setExecutor(new Whisper());
    	this.getCommand("w").setExecutor(new Whisper());
    	this.getCommand("shout").setExecutor(new Shout());
    	this.getCommand("s").setExecutor(new Shout());
    	this.getCommand("graylist").setExecutor(new Graylist());
    	this.getCommand("rptools").setExecutor(new RPToolsCMD());
    	this.getCommand("discord").setExecutor(new Discord());
    	this.getCommand("website").setExecutor(new Website());
    	
    	// Characters and races load last, after every executor and listener has been registered.
    	cm.LoadCharacters();
    	rm.loadRaces();
	}
	
	public void onDisable(){
		
	}
	
	private void loadConfig() {
		File file = new File(this.getDataFolder() + File.separator + "config.yml");
		// Defaults are copied and saved only when the file is missing, so an existing config is
		// never overwritten here.
		if (!file.exists()) {
			getLogger().info("[rptools] No config.yml found... Creating new config.yml");
			// copyDefaults pulls the values from the config.yml bundled in the plugin jar into the
			// loaded config, and saveConfig writes them to the data folder.
			getConfig().options().copyDefaults(true);
			saveConfig();
		}
	}
	
	public List<String> getOOCList(){
		return ooc;
	}
	
	public void addOOC(Player player){
		ooc.add(player.getUniqueId().toString());
		player.sendMessage(helpers.successMessage("You are now talking in OOC!"));
	}
	
	public void removeOOC(Player player){
		// List.remove(Object) drops only the first matching entry and does nothing if the UUID is
		// absent. The confirmation is sent either way.
		ooc.remove(player.getUniqueId().toString());
		player.sendMessage(helpers.successMessage("You are now talking in RP!"));
	}
	
	public boolean isOOC(Player player){
		// The empty check is only a shortcut, because contains would return false anyway.
		if(ooc.isEmpty()) return false;
		if(ooc.contains(player.getUniqueId().toString())) return true;
		return false;
	}
	
	public void registerListeners() 
    { 
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new OnJoin(), this);
        pm.registerEvents(new RPListener(), this);
        pm.registerEvents(new PlayerCardViewer(), this);
        pm.registerEvents(new GrayListChatListener(), this); 
        pm.registerEvents(new GrayListCommandListener(), this); 
        pm.registerEvents(new GrayListJoinListener(), this); 
        pm.registerEvents(new ItemUseListener(), this);
        pm.registerEvents(new PlayerRespawnListener(), this);
        pm.registerEvents(new PlayerLeaveListener(), this);
    }
	
	/**
	 * Returns whether s parses as a base-10 int. For example, "42" and "-7" give true, while "4.2"
	 * or "3000000000" (above Integer.MAX_VALUE) throw NumberFormatException and give false after a
	 * console note.
	 */
	public boolean isInt(String s)
	{
		try
		{ 
			Integer.parseInt(s); 
			return true; 
		} catch(NumberFormatException er)
		{
			System.out.println("[RPTools] NumberFormatException!");
		}
		return false;
	}
	
	public ChatColor getColor(String color)
    {
		// Matching is exact and case-sensitive, so "Red" falls through to WHITE. "aqua" yields
		// DARK_AQUA and "teal" yields AQUA, and "bold" returns a format code rather than a color.
		switch (color)
		{
			case ("red"):
			{
	            return ChatColor.RED;
			}
			case ("dark red"):
			{
	            return ChatColor.DARK_RED;
			}
			case ("pink"):
			{
	            return ChatColor.LIGHT_PURPLE;
			}
			case ("gold"):
			{
	            return ChatColor.GOLD;
			}
			case ("yellow"):
			{
	            return ChatColor.YELLOW;
			}
			case ("green"):
			{
	            return ChatColor.GREEN;
			}
			case ("dark green"):
			{
	            return ChatColor.DARK_GREEN;
			}
			case ("aqua"):
			{
	            return ChatColor.DARK_AQUA;
			}
			case ("teal"):
			{
	            return ChatColor.AQUA;
			}
			case ("blue"):
			{
	            return ChatColor.BLUE;
			}
			case ("dark blue"):
			{
	            return ChatColor.DARK_BLUE;
			}
			case ("purple"):
			{
	            return ChatColor.DARK_PURPLE;
			}
			case ("gray"):
			{
	            return ChatColor.GRAY;
			}
			case ("dark gray"):
			{
	            return ChatColor.DARK_GRAY;
			}
			case ("black"):
			{
	            return ChatColor.BLACK;
			}
			case ("white"):
			{
	            return ChatColor.WHITE;
			}
			case ("bold"):
			{
	            return ChatColor.BOLD;
			}
			default: {}
        }
        return ChatColor.WHITE;
	}
}
