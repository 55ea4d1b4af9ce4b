// Stands in for Bukkit's PluginManager interface.
package org.bukkit.plugin;

public interface PluginManager {
	Plugin getPlugin(String name);
}
