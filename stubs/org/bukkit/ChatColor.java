// Stands in for Bukkit's ChatColor: the colour codes JrMod uses.
package org.bukkit;

public enum ChatColor {
	RED, AQUA, GOLD;

	public String toString() {
		return "\u00A7" + "cb6".charAt(ordinal());
	}
}
