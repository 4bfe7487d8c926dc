// Stand-in for the server API: a player, messaged on standard output.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.command.CommandSender;

public record Player(String name, Collection<String> permissions) implements CommandSender {
	public String getName() {
		return name;
	}

	public boolean hasPermission(final String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(final String message) {
		System.out.println("[" + name + "] " + message);
	}
}
