// Stand-in for Bukkit's Player.
package org.bukkit.entity;

public class Player {

	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Prints the header and footer to standard output instead of sending them to the player's
	 * client, as Bukkit does.
	 */
	public void setPlayerListHeaderFooter(String header, String footer) {
		System.out.println("[Tab list of " + name + "]\n" + header + "\n" + footer);
	}
}
