/*
 * Adds /jmute and /junmute, which mute or unmute an online player for a short time by running the
 * Essentials "mute" command from the console. onCommand sends each command to its handler. Each
 * handler checks its arguments, finds the Essentials plugin and the target player again on every
 * call, and rejects bad cases before it runs the console command. After the command runs, the
 * handler reads the mute state once more to choose what message to send. No state is kept between
 * calls.
 */
package net.mc247.JrMod;

import com.earth2me.essentials.Essentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class JrMod extends JavaPlugin {

	@Override
	public void onEnable(){
		this.getLogger().info("JrMod has been loaded.");
	}

	@Override
	public void onDisable(){
		this.getLogger().info("JrMod has been unloaded.");
	}

	/**
	 * Command names are matched without regard to case. Any command other than these two returns
	 * false, which makes Bukkit show that command's usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("jmute")) {
			return cmdJmute(sender, cmd, label, args);
		} else if (cmd.getName().equalsIgnoreCase("junmute")) {
			return cmdJunmute(sender, cmd, label, args);
		}
		return false;
	}
	
	// Only 5, 15 and 30 minutes are allowed; non-numeric input is treated as invalid
	private boolean isValidMuteTime(String time) {
		try {
			// For example, "15" passes, while "10" fails the equality checks. "15m" throws
			// NumberFormatException and also ends up false.
			int minutes = Integer.parseInt(time);
			return minutes == 5 || minutes == 15 || minutes == 30;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	private boolean cmdJmute(CommandSender sender, Command cmd, String label, String[] args) {
		// Exactly two arguments are expected: the target name and the minutes. Returning false
		// here also makes Bukkit print the usage text.
		if (args.length != 2) {
			sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.AQUA + "Invalid number of arguments");
			return false;
		}
		Essentials ess = (Essentials) Bukkit.getServer().getPluginManager().getPlugin("Essentials");
		Player playerTarget = getServer().getPlayer(args[0]);
		// Checks run in a fixed order: online, valid time, exempt, already muted. Each failure
		// returns true, so only the custom message is shown.
		if (playerTarget == null) {
			sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + args[0] + ChatColor.AQUA + " is not online!");
			return true;
		} else if (!isValidMuteTime(args[1])) {
			sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + args[1] + ChatColor.AQUA + " is not a valid mute time!");
			return true;
		} else if (playerTarget.hasPermission("jrmod.unmutable")) {
			sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + playerTarget.getName() + ChatColor.AQUA + " is not mutable by you!");
			return true;
		} else if (ess.getUser(playerTarget).isMuted()) {
			sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + playerTarget.getName() + ChatColor.AQUA + " is already muted!");
			return true;
		} else {
			// Uses the resolved player name and appends "m". For example, "/jmute Steve 15" sends
			// "mute Steve 15m" as the console.
			getServer().dispatchCommand(getServer().getConsoleSender(), "mute " + playerTarget.getName() + " " + args[1] + "m");
			// The state is read again to confirm the mute took effect. Success is broadcast to
			// everyone, while failure is reported only to the sender.
			if (ess.getUser(playerTarget).isMuted()) {
				Bukkit.getServer().broadcastMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + sender.getName() + ChatColor.AQUA + " has muted " + ChatColor.GOLD + playerTarget.getName() + ChatColor.AQUA + " for " + ChatColor.GOLD + args[1] + ChatColor.AQUA + " Minutes!");	
			} else {
				sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + playerTarget.getName() + ChatColor.AQUA + " was unable to be muted!");
			}
		}
		return true;
	}
	
	private boolean cmdJunmute(CommandSender sender, Command cmd, String label, String[] args) {
		// Only the target name is expected.
		if (args.length != 1) {
			sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.AQUA + "Invalid number of arguments");
			return false;
		}
		Essentials ess = (Essentials) Bukkit.getServer().getPluginManager().getPlugin("Essentials");
		Player playerTarget = getServer().getPlayer(args[0]);
		if (playerTarget == null) {
			sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + args[0] + ChatColor.AQUA + " is not online!");
			return true;
		} else if (!ess.getUser(playerTarget).isMuted()) {
			sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + playerTarget.getName() + ChatColor.AQUA + " is not muted!");
			return true;
		} else {
			// "mute" without a time toggles the mute state off for an already muted player
			getServer().dispatchCommand(getServer().getConsoleSender(), "mute " + playerTarget.getName());
			// Success is confirmed by the player now being unmuted.
			if (!ess.getUser(playerTarget).isMuted()) {
				Bukkit.getServer().broadcastMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + sender.getName() + ChatColor.AQUA + " has unmuted " + ChatColor.GOLD + playerTarget.getName());	
			} else {
				sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + playerTarget.getName() + ChatColor.AQUA + " was unable to be unmuted!");
			}
		}
		return true;
	}
}
