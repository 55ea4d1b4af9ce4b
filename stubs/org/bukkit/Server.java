// Stands in for Bukkit's Server interface.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Declares only five of the many methods of Bukkit's Server interface.
 */
public interface Server {
	PluginManager getPluginManager();

	Player getPlayer(String name);

	ConsoleCommandSender getConsoleSender();

	boolean dispatchCommand(CommandSender sender, String commandLine);

	int broadcastMessage(String message);
}
