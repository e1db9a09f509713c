// Stand-in for the Bukkit/Spigot 1.13 API (stubs/): only what RPTools and the stand-in server call.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), BOLD('l');

	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "[0-9A-FK-ORa-fk-or]";
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return COLOR_CHAR + String.valueOf(code);
	}

	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll(COLOR_CHAR + CODES, "");
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Bukkit also lowercases the code letter, so &A gives §a, but this stub keeps its case.
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=" + CODES + ")", String.valueOf(COLOR_CHAR));
	}
}
