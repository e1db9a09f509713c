// Stand-in for the Bukkit/Spigot 1.13 API (stubs/): only what RPTools and the stand-in server call.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Declares location, teleport and potion methods that Bukkit's Player inherits from Entity and
 * LivingEntity.
 */
public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
	boolean performCommand(String command);

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	void playEffect(Location loc, Effect effect, int data);

	void playSound(Location location, Sound sound, float volume, float pitch);

	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);

	boolean hasPotionEffect(PotionEffectType type);

	Collection<PotionEffect> getActivePotionEffects();
}
