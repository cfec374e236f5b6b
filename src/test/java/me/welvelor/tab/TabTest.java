/*
 * Runs the plugin on the Bukkit classes on the classpath and checks what it prints and what it
 * writes to tab.yml. Each test sends standard output to a buffer. start() then loads the
 * configuration, enables the plugin and feeds console commands such as "join PlayerA". The file is
 * deleted before every test, so a start counts as a first start unless the test writes tab.yml
 * itself.
 */
package me.welvelor.tab;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.Before;
import org.junit.Test;

public class TabTest {

	private static final String BANNER = "§7Name§8: §eTab\n§7Version§8: §e1.0\n§7Entwickler§8: §e[Sample Author]\n§aDas Plugin wurde erfolgreich ";
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();

	@Before
	public void newServer() throws Exception {
		// Autoflush and UTF-8 keep every println in the buffer, with its § signs intact for
		// toString("UTF-8").
		System.setOut(new PrintStream(console, true, "UTF-8"));
		Tab.pluginfolder.mkdirs();
		Tab.messagesfile.delete();
	}

	// a server start loads Tab anew, and with it tab.yml
	private String start(String... commands) throws Exception {
		// Tab's fields are static and outlive a test, so this reload makes each start read the
		// file as it is on disk.
		Tab.messagescfg = YamlConfiguration.loadConfiguration(Tab.messagesfile);
		Bukkit.enable();
		for (String command : commands) {
			Bukkit.command(command);
		}
		return console.toString("UTF-8");
	}

	private static String tabYml() throws Exception {
		return new String(Files.readAllBytes(Tab.messagesfile.toPath()));
	}

	private static String tabList(String name, int online) {
		// Matches what Player prints: a bracketed name line, then the header and the footer. The
		// 20 equals the default of Bukkit.getMaxPlayers.
		return "[Tab list of " + name + "]\n§7Hey, §e" + name + "§7!\n§7Viel Spass auf dem Server! \n §7Du spielst mit §e" + online + " §7von §e20 §7Spielern!\n";
	}

	@Test
	public void firstStartWritesDefaults() throws Exception {
		assertTrue(start().startsWith("§tab.yml wurde erfolgreich erstellt!\n§7=========================\n" + BANNER + "geladen!"));
		assertTrue(tabYml().startsWith("# Tab by Sample Author\nTab:\n  high: '&7Hey"));
	}

	@Test
	public void editedMessageStays() throws Exception {
		// Only high is present, so the check expects down to be added while Hi stays.
		Files.write(Tab.messagesfile.toPath(), "Tab:\n  high: Hi\n".getBytes());
		start();
		assertTrue(tabYml().contains("Tab:\n  high: Hi\n  down: "));
	}

	@Test
	public void stopPrintsDisableBanner() throws Exception {
		// With just "stop" on input, main's loop ends at once and onDisable runs.
		System.setIn(new ByteArrayInputStream("stop".getBytes()));
		Bukkit.main(null);
		assertTrue(console.toString("UTF-8").endsWith(BANNER + "deaktiviert!\n§7=========================\n"));
	}

	@Test
	public void joinSetsEveryPlayersTabList() throws Exception {
		assertTrue(start("join PlayerA", "join PlayerB").endsWith(tabList("PlayerA", 2) + tabList("PlayerB", 2)));
	}

	@Test
	public void registeredListenerGetsTheNextJoin() throws Exception {
		start();
		boolean[] joined = {false};
		Tab.registerListeners(new Listener() {
			@EventHandler
			public void on(PlayerJoinEvent e) {
				joined[0] = true;
			}
		});
		Bukkit.command("join PlayerA");
		assertTrue(joined[0]);
	}

	@Test
	public void quitLeavesTheLeavingPlayerOutOfTheCount() throws Exception {
		// Quit fires while PlayerA is still listed, so the expected 1 means the count leaves out
		// the player who is leaving.
		assertTrue(start("join PlayerA", "join PlayerB", "quit PlayerA").endsWith(tabList("PlayerB", 1)));
	}
}
