// Stands in for Bukkit's Plugin interface.
package org.bukkit.plugin;

public interface Plugin {
}
