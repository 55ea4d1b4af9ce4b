// Stands in for the Essentials plug-in: its users and mute command.
package com.earth2me.essentials;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {
	private final Map<String, User> users = new HashMap<>();

	public User getUser(Player player) {
		return users.computeIfAbsent(player.getName(), p -> new User());
	}

	// mute <name> [<n>m]: mutes for n minutes, or toggles
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		User user = users.computeIfAbsent(args[0], p -> new User());
		if (args.length > 1) {
			user.mutedUntil = System.currentTimeMillis() + 60000L * Integer.parseInt(args[1].replace("m", ""));
		} else {
			user.mutedUntil = user.isMuted() ? 0 : Long.MAX_VALUE;
		}
		return true;
	}
}
