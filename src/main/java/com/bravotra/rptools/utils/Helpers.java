package com.bravotra.rptools.utils;

import com.bravotra.rptools.RPTools;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * Holds settings read from the plugin config and the graylist state. The static fields are shared
 * by every instance and are overwritten each time one is constructed.
 */
public class Helpers {
	private RPTools plugin;
	
	public static String rptools_name;
	public static boolean cards_enabled;
	public static String default_color;
	public static int shoutRadius;
	public static int blockdistance;
	public static int whisperRadius;
	public static String permCommandAdd;
	public static String permCommandDel;
	public static String website;
	public static String discord;
	
	public boolean isGraylistEnabled;
	
	public String graylistGamemode;
	public String graylistFail;
	public String graylistCommand;
	
	public List<String> glist;
	public List<String> opq;
	
	public String unlisted_world;
	public String listed_world;
	public int unlisted_startX;
	public int unlisted_startY;
	public int unlisted_startZ;
	public int listed_startX;
	public int listed_startY;
	public int listed_startZ;
	
	public Helpers(RPTools plugin) {
		this.plugin = plugin;
		
		// RPTools Info
		cards_enabled 	  = plugin.getConfig().getBoolean("Cards-Enabled");
		default_color 	  = plugin.getConfig().getString("Default-RP-Color");
		permCommandAdd 	  = plugin.getConfig().getString("Permission-Command-Add");
		permCommandDel 	  = plugin.getConfig().getString("Permission-Command-Del");
		website			  = plugin.getConfig().getString("website");
		discord			  = plugin.getConfig().getString("discord");
		rptools_name 	  = plugin.getConfig().getString("Custom-Name");
		blockdistance	  = plugin.getConfig().getInt("RP-Chat-Radius");
		shoutRadius		  = plugin.getConfig().getInt("Shout-Radius");
		whisperRadius 	  = plugin.getConfig().getInt("Whisper-Radius");
		
		// Graylist Info
		isGraylistEnabled = plugin.getConfig().getBoolean("GrayList-Enabled");
		
		// These three graylist keys are read from the config root, not from a graylist section.
		this.graylistGamemode = plugin.getConfig().getString("gamemode");
		this.graylistFail = plugin.getConfig().getString("message");
		this.graylistCommand = plugin.getConfig().getString("command");
		
		// Gets start point
		unlisted_world 		= plugin.getConfig().getString("SpawnPoints.UnListed.world");
		this.unlisted_startX 	= plugin.getConfig().getInt("SpawnPoints.UnListed.x");
		this.unlisted_startY 	= plugin.getConfig().getInt("SpawnPoints.UnListed.y");
		this.unlisted_startZ 	= plugin.getConfig().getInt("SpawnPoints.UnListed.z");
		
		listed_world = plugin.getConfig().getString("SpawnPoints.Listed.world");
		listed_startX 	= plugin.getConfig().getInt("SpawnPoints.Listed.x");
		listed_startY 	= plugin.getConfig().getInt("SpawnPoints.Listed.y");
		listed_startZ 	= plugin.getConfig().getInt("SpawnPoints.Listed.z");
		
		// Loads the initial lists
		loadLists();
	}
	
	/**
	 * Get the string to send for a succesful message.
	 * @param m message
	 * @return string of RPTools + message
	 */
	public String successMessage(String m) {
		return ChatColor.GREEN + "["+ChatColor.DARK_GREEN + rptools_name+ChatColor.GREEN+"] " + ChatColor.YELLOW + m;
	}
	
	
	/**
	 * Gets the string for a error, format the player to recieve.
	 * @param m message
	 * @return string of RPTools + message
	 */
	public String errorMessage(String m) {
		return ChatColor.GREEN + "["+ChatColor.DARK_GREEN + rptools_name+ChatColor.GREEN+"] " + ChatColor.RED + m;
	}
	
	/**
	 * Loads the graylist and offline player queue from the config.
	 */
	public void loadLists() {
		// Both lists hold player UUID strings, not names. A missing key gives an empty list.
		glist = plugin.getConfig().getStringList("graylist");
		opq = plugin.getConfig().getStringList("offlinePlayerQueue");
	}
	
	/**
	 * Add a player to the graylist
	 * 
	 * @param pname name of the player
	 * @return true if pass, false of fail
	 */
	public boolean listPlayer(String pname) {
		// Gets the player
		OfflinePlayer op = plugin.getServer().getOfflinePlayer(pname);
		
		// Checks for if they're in the gray list already
		if(!(this.glist.contains(op.getUniqueId().toString()))) {
			// If they werent, it graylists them
			this.glist.add(op.getUniqueId().toString());
			// The whole list is written back after each add, so the saved config matches glist.
			this.saveToConfig("graylist",this.glist);
			
			if(plugin.getServer().getOnlinePlayers().contains(op)) {
				// Gets player if the player is online
				Player p = plugin.getServer().getPlayer(pname);
				// The "gamemode" value must name a GameMode constant in any case, such as
				// SURVIVAL. Otherwise valueOf throws.
				p.setGameMode(GameMode.valueOf(graylistGamemode.toUpperCase()));
				
				// The command runs as the player, so the player's own permissions apply to it.
				p.performCommand(graylistCommand);
				
				this.sendPlayerToStart(p,true);
				
				p.sendMessage(successMessage("You have been graylisted."));
			}else{
				// Listing and unlisting both add to this same queue. An entry only records that a
				// change is pending, not which one, and a UUID is queued once at most.
				if(!opq.contains(op.getUniqueId().toString())) {
					opq.add(op.getUniqueId().toString());
					this.saveToConfig("offlinePlayerQueue", this.opq);
				}
			}
			
			// Returns true for online and offline players alike. It returns false only when the
			// UUID was already listed.
			return true;
		}
		
		
		return false;
	}
	
	/**
	 * Unlist a player
	 * 
	 * @return true if pass, false if fail
	 */
	public boolean unlistPlayer(String pname) {
		// Gets the player
		OfflinePlayer op = plugin.getServer().getOfflinePlayer(pname);
		
		// Checks if their on the gray list
		if(this.glist.contains(op.getUniqueId().toString())) {
			this.glist.remove(op.getUniqueId().toString());
			this.saveToConfig("graylist",this.glist);
			
			if(plugin.getServer().getOnlinePlayers().contains(op)) {
				// Gets the player if their online; without the bypass permission they become spectators
				Player p = plugin.getServer().getPlayer(pname);
				
				// Players with rptools.graylist.bypass keep their current game mode.
				if(!(p.hasPermission("rptools.graylist.bypass"))) {
					p.setGameMode(GameMode.SPECTATOR);
				}
				
				p.performCommand(graylistCommand);
				
				this.sendPlayerToStart(p,false);
				p.sendMessage(errorMessage("You have been un-graylisted."));
			}else{
				if(!opq.contains(op.getUniqueId().toString())) {
					opq.add(op.getUniqueId().toString());
					this.saveToConfig("offlinePlayerQueue", this.opq);
				}
			}
			
			return true;
		}
		
		return false;
		 
	}
	
	/**
	 * Sends the player the configured graylist fail message.
	 * @param player player to send the message to.
	 */
	public void sendPlayerGrayListMessage(Player player) {
		// Placeholders are replaced before '&' codes are translated, so "&aHi %playername%"
		// becomes green "Hi Steve". String.replace throws on a null replacement, so "discord" and
		// "website" must be set.
		String newCommand = ChatColor.translateAlternateColorCodes('&',graylistFail.replace("%playername%", player.getName())
				.replace("%discord%", discord).replace("%website%", website));
		// The prefix sets yellow before the message, so colour codes in the message override it.
		player.sendMessage(successMessage(newCommand));
	}
	
	/**
	 * Saves the value and key specified into the config.
	 * @param key config key
	 * @param s value to store
	 */
	public void saveToConfig(String key, Object s) {
		plugin.getConfig().set(key, s);
		// Each change is saved to disk right away.
		plugin.saveConfig();
	}
	
	/**
	 * Checks whether the graylist is enabled.
	 * @return boolean statement for if a graylist is enabled.
	 */
	public boolean isGrayListEnabled()
	{
		return this.isGraylistEnabled;
	}
	
	/**
	 * Set the boolean to true and enables the graylist feature.
	 */
	public void enableGrayList() {
		plugin.getConfig().set("GrayList-Enabled",true);
		plugin.saveConfig();
		// The field is re-read from the config so that it always matches the stored value.
		isGraylistEnabled = plugin.getConfig().getBoolean("GrayList-Enabled");
	}
	
	/**
	 * Disables the variable to false, disabled the graylist.
	 */
	public void disableGrayList() {
		plugin.getConfig().set("GrayList-Enabled",false);
		plugin.saveConfig();
		isGraylistEnabled = plugin.getConfig().getBoolean("GrayList-Enabled");
	}
	
	
	/**
	 * Teleports the player to the listed or unlisted starting point.
	 * @param player player to teleport
	 * @param listed whether to use the listed starting point
	 */
	public void sendPlayerToStart(Player player, Boolean listed) {
		Location loc;

		if(listed) {
			// Bukkit.getWorld returns null when no loaded world has the configured name.
			loc = new Location(Bukkit.getWorld(listed_world),listed_startX,listed_startY,listed_startZ);
		}else{
			loc = new Location(Bukkit.getWorld(unlisted_world),unlisted_startX,unlisted_startY,unlisted_startZ);
		}
		
		player.teleport(loc);
		// getLocation is called after the teleport, so the effect and sound play at the
		// destination.
		player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 2);
		player.playSound(player.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 1, 1);
		
	}
	
	/**
	 * Sets start point for unlisted players.
	 * @param loc new starting point
	 */
	public void setUnlistedStart(Location loc) {
		plugin.getConfig().set("SpawnPoints.UnListed.world",loc.getWorld().getName() );
		// Exact double coordinates are stored, but the fields below read them back with getInt.
		// That truncates toward zero, so x = -12.7 is stored but used as -12.
		plugin.getConfig().set("SpawnPoints.UnListed.x", loc.getX());
		plugin.getConfig().set("SpawnPoints.UnListed.y", loc.getY());
		plugin.getConfig().set("SpawnPoints.UnListed.z", loc.getZ());
		plugin.saveConfig();
		
		// Gets start point
		unlisted_world 		= plugin.getConfig().getString("SpawnPoints.UnListed.world");
		// Re-read from the config so that the fields hold the same truncated values the
		// constructor would load.
		this.unlisted_startX 	= plugin.getConfig().getInt("SpawnPoints.UnListed.x");
		this.unlisted_startY 	= plugin.getConfig().getInt("SpawnPoints.UnListed.y");
		this.unlisted_startZ 	= plugin.getConfig().getInt("SpawnPoints.UnListed.z");
	}
	
	/**
	 * Set start point for listed players.
	 * @param loc new starting point
	 */
	public void setListedStart(Location loc) {
		plugin.getConfig().set("SpawnPoints.Listed.world",loc.getWorld().getName() );
		plugin.getConfig().set("SpawnPoints.Listed.x",loc.getX());
		plugin.getConfig().set("SpawnPoints.Listed.y",loc.getY());
		plugin.getConfig().set("SpawnPoints.Listed.z",loc.getZ());
		plugin.saveConfig();
		

		// Gets start point
		listed_world = plugin.getConfig().getString("SpawnPoints.Listed.world");
		this.listed_startX = plugin.getConfig().getInt("SpawnPoints.Listed.x");
		this.listed_startY = plugin.getConfig().getInt("SpawnPoints.Listed.y");
		this.listed_startZ = plugin.getConfig().getInt("SpawnPoints.Listed.z");
	}
}
