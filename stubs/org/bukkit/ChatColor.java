// Stand-in for Bukkit's chat colours.
package org.bukkit;

public class ChatColor {
	public static final String GREEN = "§a", YELLOW = "§e", LIGHT_PURPLE = "§d", GOLD = "§6";
}
