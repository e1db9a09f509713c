// Stand-in for the Bukkit/Spigot 1.13 API (stubs/): only what RPTools and the stand-in server call.
package org.bukkit;

public enum Material {
	AIR, BOOK, LAPIS_BLOCK, REDSTONE_BLOCK, TOTEM_OF_UNDYING, RED_WOOL, GREEN_WOOL
}
