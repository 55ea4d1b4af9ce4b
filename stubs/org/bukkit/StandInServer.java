// Stands in for a Bukkit server that runs JrMod and Essentials.
package org.bukkit;

import com.earth2me.essentials.Essentials;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import net.mc247.JrMod.JrMod;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class StandInServer implements Server, PluginManager, ConsoleCommandSender {
	private final Essentials essentials = new Essentials();
	private final JrMod jrMod = new JrMod();
	private final List<Player> players = new ArrayList<>();

	public PluginManager getPluginManager() {
		return this;
	}

	public Plugin getPlugin(String name) {
		return name.equals("Essentials") ? essentials : null;
	}

	public Player getPlayer(String name) {
		// Gives the first listed player whose name starts with the text, where Bukkit prefers the
		// closest-length match.
		return players.stream().filter(player -> player.getName().toLowerCase().startsWith(name.toLowerCase())).findFirst().orElse(null);
	}

	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		// Only "mute" goes to Essentials and every other word to JrMod, unlike Bukkit, which looks
		// up registered commands.
		return (words[0].equals("mute") ? essentials : jrMod).onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public int broadcastMessage(String message) {
		players.forEach(player -> player.sendMessage(message));
		sendMessage(message);
		return players.size() + 1;
	}

	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}

	public String getName() {
		return "CONSOLE";
	}

	public static void main(String[] args) {
		StandInServer server = new StandInServer();
		Bukkit.setServer(server);
		for (String arg : args) {
			String[] parts = arg.split(":");
			server.players.add(new Player() {
				public void sendMessage(String message) {
					System.out.println("[" + getName() + "] " + message);
				}

				public String getName() {
					return parts[0];
				}

				public boolean hasPermission(String name) {
					return parts.length > 1 && parts[1].equals(name);
				}
			});
		}
		server.jrMod.onEnable();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] line = input.nextLine().split(" ", 2);
			server.dispatchCommand(line[0].equalsIgnoreCase("console") ? server : server.getPlayer(line[0]), line[1]);
		}
		server.jrMod.onDisable();
	}
}
