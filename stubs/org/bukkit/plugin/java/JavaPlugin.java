// Stands in for Bukkit's JavaPlugin class.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public void onEnable() {
	}

	public void onDisable() {
	}

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return new Logger(getClass().getSimpleName(), null) {
			// Prints straight to standard output, unlike Bukkit's plugin logger.
			public void info(String message) {
				System.out.println("[" + getName() + "] " + message);
			}
		};
	}
}
