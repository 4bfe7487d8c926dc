// Stand-in for the server API: a plug-in.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;

public abstract class JavaPlugin {
	private Logger logger;
	private Map<String, Command> commands;

	public void init(final Logger logger, final Map<String, Command> commands) {
		this.logger = logger;
		this.commands = commands;
	}

	public abstract void onEnable();

	public abstract void onDisable();

	/**
	 * Gives a plain named logger; Bukkit's plugin logger prefixes messages with the plug-in name.
	 */
	public Logger getLogger() {
		return logger;
	}

	public Command getCommand(final String name) {
		return commands.get(name);
	}
}
