/*
 * On each player join, rebuilds the tab-list header and footer of every online player from the
 * "Tab.high" and "Tab.down" texts in the shared Tab.messagescfg and passes them to
 * TabAPI.setHeaderAndFooter.
 */
package me.welvelor.tab;

import me.welvelor.tab.api.TabAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LPlayerJoinEvent implements Listener {

	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void on(PlayerJoinEvent e) {
		// Both counts are read once before the loop, so every player sees the same numbers; with
		// 20 max and 7 online, %maxplayer% becomes 20 and %onlinePlayer% becomes 7.
		String maxspieler = String.valueOf(Bukkit.getMaxPlayers());
		String onplayer = String.valueOf(Bukkit.getOnlinePlayers().size());
		for(Player all : Bukkit.getOnlinePlayers()) {
			// %next% becomes a line break, and %player% becomes each recipient's own name.
			TabAPI.setHeaderAndFooter(all, ChatColor.translateAlternateColorCodes('&', Tab.messagescfg.getString("Tab.high").replace("%next%", "\n").replace("%player%", all.getName()).replace("%maxplayer%", maxspieler).replace("%onlinePlayer%", onplayer)), 
					ChatColor.translateAlternateColorCodes('&', Tab.messagescfg.getString("Tab.down")).replace("%next%", "\n").replace("%player%", all.getName()).replace("%maxplayer%", maxspieler).replace("%onlinePlayer%", onplayer));	
		}
	}
}
