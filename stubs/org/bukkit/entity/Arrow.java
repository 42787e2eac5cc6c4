// Stand-in for Bukkit's Arrow: an arrow and who shot it.
package org.bukkit.entity;

public class Arrow {
	private final Object shooter;

	public Arrow(Object shooter) {
		this.shooter = shooter;
	}

	public Object getShooter() {
		return shooter;
	}
}
