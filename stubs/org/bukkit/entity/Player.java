// Stand-in for Bukkit's Player: a player of the stand-in server, who keeps the messages he gets.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
	private final String name;
	private final List<String> messages = new ArrayList<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<PotionEffect> effects = new ArrayList<>();
	private Inventory open;
	private Location location;
	private double health = 20;
	private int fireTicks;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getDisplayName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		Server.print(name + ": " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public Location getLocation() {
		return location;
	}

	public void move(Location location) {
		this.location = location;
	}

	public void teleport(Location location) {
		move(location);
		Server.print(name + " teleported to " + location);
	}

	public double getHealth() {
		return health;
	}

	public void damage(double amount) {
		// Only lowers health, floored at 0; Bukkit's damage also fires a damage event and a player
		// at 0 dies.
		health = Math.max(0, health - amount);
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	public List<PotionEffect> getActivePotionEffects() {
		return effects;
	}

	public void addPotionEffect(PotionEffect effect) {
		// Appends even a second effect of the same type, where Bukkit keeps one effect per type.
		effects.add(effect);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The inventory the player has open, his own when none. */
	public Inventory getOpenInventory() {
		return open == null ? inventory : open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		Server.print(name + " opens " + inventory);
	}

	public void openWorkbench(Location location, boolean force) {
		openInventory(new Inventory(10, "Crafting"));
	}

	public void closeInventory() {
		if (open != null) {
			Server.print(name + " closes " + open.getTitle());
		}
		open = null;
	}
}
