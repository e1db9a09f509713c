// Stand-in for the Bukkit/Spigot 1.13 API (stubs/): only what RPTools and the stand-in server call.
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the effect types that the bundled config.yml names.
 */
public abstract class PotionEffectType {
	private static final Map<String, PotionEffectType> byName = new HashMap<>();
	public static final PotionEffectType SPEED = register("SPEED");
	public static final PotionEffectType FAST_DIGGING = register("FAST_DIGGING");
	public static final PotionEffectType NIGHT_VISION = register("NIGHT_VISION");
	private final String name;

	protected PotionEffectType(String name) {
		this.name = name;
	}

	private static PotionEffectType register(String name) {
		PotionEffectType type = new PotionEffectType(name) {
		};
		byName.put(name, type);
		return type;
	}

	public static PotionEffectType getByName(String name) {
		return byName.get(name.toUpperCase());
	}

	@Override
	public String toString() {
		return name;
	}
}
