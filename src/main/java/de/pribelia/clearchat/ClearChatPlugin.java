package de.pribelia.clearchat;

import java.util.logging.Level;

import org.bukkit.plugin.java.JavaPlugin;

public class ClearChatPlugin extends JavaPlugin {
	/**
	 * The § colour codes wrap the tag, and §r resets formatting so the message text stays plain.
	 */
	public static final String prefix = "§0[§2ClearChat§0] §r";

	@Override
	public void onEnable() {
		// operations to perform on plugin enable
		addCommands();
		getLogger().log(Level.INFO, "Started.");
	}

	@Override
	public void onDisable() {
		// operations to perform on plugin disable
		getLogger().log(Level.INFO, "Stopped.");
	}
	
	private void addCommands() {
		// "clearchat" must be declared in plugin.yml, or getCommand returns null.
		getCommand("clearchat").setExecutor(new ClearChatCommand(this));
	}
}
