package de.pribelia.clearchat;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

public class ClearChatTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final StreamHandler log = new StreamHandler(out, new SimpleFormatter());
	private JavaPlugin plugin;

	@Before
	public void enable() throws Exception {
		System.setOut(new PrintStream(out, true, UTF_8));
		Logger.getLogger("").addHandler(log);
		plugin = Bukkit.load();
		Bukkit.run("join Alice clearchat.self clearchat.all clearchat.player");
		Bukkit.run("join Bob");
	}

	/** Runs a line; the output must hold the parts in order. */
	private void run(final String line, final String... parts) {
		out.reset();
		Bukkit.run(line);
		// The handler buffers log records, so without this flush the console text would be
		// missing; because of this it always follows the chat lines of the same run.
		log.flush();
		int at = 0;
		for (final String part : parts) {
			// Each search starts where the previous part was found, so the parts must appear in
			// the given order.
			at = out.toString(UTF_8).indexOf(part, at);
			assertTrue(part, at >= 0);
		}
	}

	private static String cleared(final String name) {
		// The cleared text is a single space sent 100 times, printed as the tag plus two spaces,
		// followed by the plug-in prefix.
		return ("[" + name + "]  \n").repeat(100) + "[" + name + "] " + ClearChatPlugin.prefix;
	}

	@Test
	public void playerClearsOwnChat() {
		run("Alice clearchat", cleared("Alice") + "The chat has been cleared.");
	}

	@Test
	public void playerClearsAllChatsIgnoringCase() {
		run("Alice clearchat ALL", cleared("Bob") + "Your chat was cleared", "You cleared all chts");
	}

	@Test
	public void playerClearsOneChatIgnoringCase() {
		run("Alice clearchat bob", cleared("Bob") + "Your chat is cleared now", "You have cleared Bob's chat.");
	}

	@Test
	public void consoleClearsAllChatsIgnoringCase() {
		run("clearchat All", cleared("Bob") + "Your chat have been cleared", "You cleared all chats");
	}

	@Test
	public void consoleClearsOneChat() {
		run("clearchat bob", cleared("Bob") + "Your chat was cleared", "You cleared Bob's chat.");
	}

	@Test
	public void enableAndDisableAreLogged() {
		plugin.onDisable();
		// The empty line is an unknown command, so it only logs Unknown command.; its flush also
		// writes the enable and disable messages, which the handler still holds from before the
		// reset.
		run("", "Started.", "Stopped.");
	}

	@Test
	public void playerFormsNeedPermissions() {
		for (final String args : new String[] {"", " all", " Alice"}) {
			run("Bob clearchat" + args, "You're not allowed to perform that command.");
		}
	}

	@Test
	public void unknownNamesAreReported() {
		run("Alice clearchat carol", "Player: carol was not found.");
		// Console messages go through the logger, so SimpleFormatter puts the level before them.
		run("clearchat nobody", "SEVERE: Player: nobody was not found.");
	}

	@Test
	public void wrongArgumentCountsShowUsage() {
		run("Alice clearchat a b", "[Alice] /clearchat [all|player]");
		run("clearchat", "INFO: /clearchat [all|player]");
	}
}
