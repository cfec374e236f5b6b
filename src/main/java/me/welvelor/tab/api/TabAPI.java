/*
 * Wraps the single Bukkit call that sets a player's tab-list header and footer.
 */
package me.welvelor.tab.api;

import org.bukkit.entity.Player;

public class TabAPI {

	public static void setHeaderAndFooter(Player player, String header, String footer) {
		player.setPlayerListHeaderFooter(header, footer);
	}
}
