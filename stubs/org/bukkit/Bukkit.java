// Stand-in for the Bukkit server, with a console start that loads the plug-in from plugin.yml.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

	private static final Map<String, Player> players = new LinkedHashMap<>();
	private static PluginManager pluginManager;

	/**
	 * Reads the max-players system property, default 20, unlike Bukkit, which returns the server's
	 * configured player limit.
	 */
	public static int getMaxPlayers() {
		return Integer.getInteger("max-players", 20);
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return new ConsoleCommandSender();
	}

	public static class ConsoleCommandSender {

		public void sendMessage(String message) {
			System.out.println(message);
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			command(line);
		}
		plugin.onDisable();
	}

	public static JavaPlugin enable() throws ReflectiveOperationException {
		new File("plugins").mkdir();
		players.clear();
		pluginManager = new PluginManager();
		String main = new PluginDescriptionFile(Bukkit.class.getResourceAsStream("/plugin.yml")).getMain();
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	// a quitting player is still online while its event fires, as on a real server
	public static void command(String line) throws ReflectiveOperationException {
		String name = line.substring(line.indexOf(' ') + 1);
		if (line.startsWith("join ")) {
			players.put(name, new Player(name));
			// The join event carries no player here, unlike Bukkit, whose event gives the joining
			// player.
			pluginManager.callEvent(new PlayerJoinEvent());
		} else if (line.startsWith("quit ") && players.containsKey(name)) {
			pluginManager.callEvent(new PlayerQuitEvent());
			players.remove(name);
		}
	}
}
