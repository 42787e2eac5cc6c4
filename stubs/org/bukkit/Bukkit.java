// Stand-in for Bukkit's Bukkit: its statics answer from the stand-in server that is running.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

	public static Server getServer() {
		return Server.running;
	}

	public static CommandSender getConsoleSender() {
		return getServer().getConsoleSender();
	}

	/** The stand-in server is its own plugin manager. */
	public static Server getPluginManager() {
		return getServer();
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
}
