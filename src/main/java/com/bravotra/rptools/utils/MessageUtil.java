package com.bravotra.rptools.utils;

import com.bravotra.rptools.RPTools;

/**
 * Replaces every other occurrence of a string, so that opening and closing quotes can be told apart.
 */
public class MessageUtil {
	public RPTools plugin;
	
	public MessageUtil(RPTools plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Replaces the 1st, 3rd, 5th... occurrence of target, counting from 1.
	 */
	public String replaceIfOdd(String message, String target, String replacement) {
		return replaceEveryOther(message, target, replacement, 1);
	}
	
	/**
	 * Replaces the 2nd, 4th, 6th... occurrence of target.
	 */
	public String replaceIfEven(String message, String target, String replacement) {
		return replaceEveryOther(message, target, replacement, 0);
	}
	
	private String replaceEveryOther(String message, String target, String replacement, int remainder) {
		StringBuilder sb = new StringBuilder();
		int count = 0;
		int from = 0;
		int at;
		while((at = message.indexOf(target, from)) != -1) {
			count++;
			sb.append(message, from, at).append(count % 2 == remainder ? replacement : target);
			from = at + target.length();
		}
		return sb.append(message.substring(from)).toString();
	}
}
