// Stand-in for the server API: a command from plugin.yml.
package org.bukkit.command;

public class Command {
	private final String usage;
	private CommandExecutor executor;

	public Command(final String usage) {
		this.usage = usage;
	}

	public void setExecutor(final CommandExecutor executor) {
		this.executor = executor;
	}

	public void execute(final CommandSender sender, final String label, final String[] args) {
		// Unlike Bukkit's PluginCommand, this runs without a permission check.
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
