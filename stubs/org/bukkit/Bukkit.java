// Stand-in for the game server: loads the plug-in, runs the lines typed.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike the real Bukkit class, which only gives static access to a running server, this stub is
 * the server: it loads the plug-in named in plugin.yml, then runs each standard-input line as a
 * join or command.
 */
public final class Bukkit {
	private static final Map<String, Player> players = new LinkedHashMap<>();
	private static final Map<String, Command> commands = new LinkedHashMap<>();
	private static CommandSender console;

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static JavaPlugin load() throws ReflectiveOperationException {
		final Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		final JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		final Logger logger = Logger.getLogger((String) yml.get("name"));
		console = logger::info;
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, declared) -> commands.put(name, new Command(declared.get("usage"))));
		plugin.init(logger, commands);
		plugin.onEnable();
		return plugin;
	}

	public static void run(final String line) {
		final String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			return;
		}
		final int start = players.containsKey(words[0]) && words.length > 1 ? 1 : 0;
		final CommandSender sender = start == 1 ? players.get(words[0]) : console;
		final Command command = commands.get(words[start]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[start], Arrays.copyOfRange(words, start + 1, words.length));
		}
	}

	public static void main(final String[] args) throws Exception {
		final JavaPlugin plugin = load();
		new Scanner(System.in).useDelimiter("\\R").forEachRemaining(Bukkit::run);
		plugin.onDisable();
	}
}
