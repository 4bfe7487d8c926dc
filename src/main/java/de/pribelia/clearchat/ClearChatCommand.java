/*
 * Handles the clearchat command: a player may clear their own chat, the chat of every online
 * player, or one named player's chat, each behind its own permission node. Any other sender may
 * use only the last two forms and is not checked for permissions. Returning false for an
 * unsupported argument count lets Bukkit show the command's usage text. Feedback goes to the
 * player who ran the command, or to the plugin logger for other senders.
 */
package de.pribelia.clearchat;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChatCommand implements CommandExecutor {
	/**
	 * Used only to reach the plugin logger for feedback to non-player senders.
	 */
	private ClearChatPlugin plugin;
	
	public ClearChatCommand(final ClearChatPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(final CommandSender cs, final Command cmd, final String label, final String[] args) {
		if (cs instanceof Player) {
			final Player p = (Player) cs;
			
			if (args.length == 0) {
				if (!p.hasPermission("clearchat.self")) {
					p.sendMessage(ClearChatPlugin.prefix + "You're not allowed to perform that command.");
					return true;
				} else {
					clearChat(p);
					p.sendMessage(ClearChatPlugin.prefix + "The chat has been cleared.");
					return true;
				}
			} else if (args.length == 1) {
				final String arg0 = args[0];
				
				// Any casing of "all" is taken as the keyword, so a player whose name is all is
				// never looked up by name.
				if (arg0.equalsIgnoreCase("all")) {
					if (!p.hasPermission("clearchat.all")) {
						p.sendMessage(ClearChatPlugin.prefix + "You're not allowed to perform that command.");
						return true;
					} else {
						for (final Player onlinePlayer : Bukkit.getOnlinePlayers()) {
							clearChat(onlinePlayer);
							onlinePlayer.sendMessage(ClearChatPlugin.prefix + "Your chat was cleared");
						}
						p.sendMessage(ClearChatPlugin.prefix + "You cleared all chts");
						return true;
					}
				} else if (!p.hasPermission("clearchat.player")) {
					p.sendMessage(ClearChatPlugin.prefix + "You're not allowed to perform that command.");
					return true;
				} else {
					// Names are compared ignoring case, and the method returns on the first match,
					// so at most one player is cleared.
					for (final Player onlinePlayer : Bukkit.getOnlinePlayers()) {
						if (onlinePlayer.getName().equalsIgnoreCase(arg0)) {
							clearChat(onlinePlayer);
							onlinePlayer.sendMessage(ClearChatPlugin.prefix + "Your chat is cleared now");
							p.sendMessage(ClearChatPlugin.prefix + "You have cleared " + onlinePlayer.getName() + "'s chat.");
							return true;
						}
					}
					p.sendMessage(ClearChatPlugin.prefix + "Player: " + arg0 + " was not found.");
					return true;
				}
			} else {
				return false;
			}
		} else {
			// Here the sender is not a player, so there is no self-clear form and exactly one
			// argument is required.
			if (args.length == 1) {
				final String arg0 = args[0];
				
				if (arg0.equalsIgnoreCase("all")) {
					for (final Player onlinePlayer : Bukkit.getOnlinePlayers()) {
						clearChat(onlinePlayer);
						onlinePlayer.sendMessage(ClearChatPlugin.prefix + "Your chat have been cleared");
					}
					plugin.getLogger().log(Level.INFO, "You cleared all chats");
					return true;
				} else {
					for (final Player onlinePlayer : Bukkit.getOnlinePlayers()) {
						if (onlinePlayer.getName().equalsIgnoreCase(arg0)) {
							clearChat(onlinePlayer);
							onlinePlayer.sendMessage(ClearChatPlugin.prefix + "Your chat was cleared");
							plugin.getLogger().log(Level.INFO, "You cleared " + onlinePlayer.getName() + "'s chat.");
							return true;
						}
					}
					plugin.getLogger().log(Level.SEVERE, "Player: " + arg0 + " was not found.");
					return true;
				}
			} else {
				return false;
			}
		}
	}
	
	/**
	 * Sends 100 blank lines so that earlier messages scroll up out of the visible chat area.
	 */
	private void clearChat(final Player p) {
		for(int i = 0; i < 100; i++) {
			p.sendMessage(" ");
		}
	}
}
