/*
 * On each player quit, refreshes the tab-list header and footer of every player still listed
 * online, using the same config texts and placeholder replacement as the join listener.
 */
package me.welvelor.tab;

import me.welvelor.tab.api.TabAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LPlayerQuitEvent implements Listener {
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void on(PlayerQuitEvent e) {
		
		String maxspieler = String.valueOf(Bukkit.getMaxPlayers());
		// During the quit event the leaving player is still online, so the count leaves them out.
		String onplayer = String.valueOf(Bukkit.getOnlinePlayers().size() - 1);
		// The leaving player is still in this list, so they receive an update as well; with 6
		// online and 20 max, everyone is shown 5 of 20.
		for(Player all : Bukkit.getOnlinePlayers()) {
			TabAPI.setHeaderAndFooter(all, ChatColor.translateAlternateColorCodes('&', Tab.messagescfg.getString("Tab.high").replace("%next%", "\n").replace("%player%", all.getName()).replace("%maxplayer%", maxspieler).replace("%onlinePlayer%", onplayer)), 
					ChatColor.translateAlternateColorCodes('&', Tab.messagescfg.getString("Tab.down")).replace("%next%", "\n").replace("%player%", all.getName()).replace("%maxplayer%", maxspieler).replace("%onlinePlayer%", onplayer));	
		}
	}

}
