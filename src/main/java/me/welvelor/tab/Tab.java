/*
 * Plugin entry point: on enable it registers the join and quit listeners, makes sure
 * plugins/Tab/tab.yml exists, fills in the default header and footer texts, writes them back, and
 * prints a status banner to the console. The static messagescfg is the configuration that both
 * listeners read on every event. The static pm and instance are only set once onEnable has run.
 */
package me.welvelor.tab;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Tab extends JavaPlugin {
	
	public static PluginManager pm = null;
	public static File pluginfolder = new File("plugins/Tab");
	public static File messagesfile = new File("plugins/Tab", "tab.yml");
	/**
	 * Loaded when the class is initialized, from a path relative to the server's working
	 * directory, which is before onEnable creates the file.
	 */
	public static FileConfiguration messagescfg = YamlConfiguration.loadConfiguration(messagesfile);
	private static Tab instance;
	
	public static Tab getInstance() {
		return instance;
	}
	
	@Override
	public void onEnable() {
		instance = this;
		
		
		pm = Bukkit.getPluginManager();
		PluginDescriptionFile pdf = getDescription();
		
	
		pm.registerEvents(new LPlayerJoinEvent(), instance);
		pm.registerEvents(new LPlayerQuitEvent(), instance);
		
		
		// The folder must exist first, because createNewFile throws an IOException when the parent
		// directory is missing.
		if(!pluginfolder.exists()) {
			pluginfolder.mkdir();
		}
		if(!messagesfile.exists()) {
			try {
				messagesfile.createNewFile();
				Bukkit.getConsoleSender().sendMessage("§tab.yml wurde erfolgreich erstellt!");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// addDefault combined with copyDefaults(true) writes only the keys that are missing. Texts
		// a user has already edited are kept, while a fresh, empty file gets both texts.
		loadStandardMessages();	
		Bukkit.getConsoleSender().sendMessage("§7=========================");
		Bukkit.getConsoleSender().sendMessage("§7Name§8: §e" + pdf.getName());
		Bukkit.getConsoleSender().sendMessage("§7Version§8: §e" + pdf.getVersion());
		Bukkit.getConsoleSender().sendMessage("§7Entwickler§8: §e" + pdf.getAuthors());
		Bukkit.getConsoleSender().sendMessage("§aDas Plugin wurde erfolgreich geladen!");
		Bukkit.getConsoleSender().sendMessage("§7=========================");
		
	}
	
	@Override
	public void onDisable() {
		PluginDescriptionFile pdf = getDescription();
		
		Bukkit.getConsoleSender().sendMessage("§7=========================");
		Bukkit.getConsoleSender().sendMessage("§7Name§8: §e" + pdf.getName());
		Bukkit.getConsoleSender().sendMessage("§7Version§8: §e" + pdf.getVersion());
		Bukkit.getConsoleSender().sendMessage("§7Entwickler§8: §e" + pdf.getAuthors());
		Bukkit.getConsoleSender().sendMessage("§aDas Plugin wurde erfolgreich deaktiviert!");
		Bukkit.getConsoleSender().sendMessage("§7=========================");
	}

	/**
	 * Requires onEnable to have run first; before that, pm is null and this call throws a
	 * NullPointerException.
	 */
	public static void registerListeners(Listener listener) {
		pm.registerEvents(listener, instance);
	}
	
	
	/**
	 * Save failures are only printed and never passed back to the caller.
	 */
	public static void savefile(FileConfiguration cfg, File file) {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void loadStandardMessages() {
	messagescfg.options().header("Tab by Sample Author");
	messagescfg.addDefault("Tab.high", "&7Hey, &e%player%&7!");
	messagescfg.addDefault("Tab.down", "&7Viel Spass auf dem Server! %next% &7Du spielst mit &e%onlinePlayer% &7von &e%maxplayer% &7Spielern!");

	
	messagescfg.options().copyDefaults(true);
	savefile(messagescfg, messagesfile);
	}
}
