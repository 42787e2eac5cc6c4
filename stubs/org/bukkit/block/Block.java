// Stand-in for Bukkit's Block: one place of a world's blocks, air where nothing was placed.
package org.bukkit.block;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;

public class Block {
	private final Map<String, Material> blocks;
	private final String place;

	public Block(Map<String, Material> blocks, String place) {
		this.blocks = blocks;
		this.place = place;
	}

	public Material getType() {
		return blocks.getOrDefault(place, Material.AIR);
	}

	public void setType(Material type) {
		blocks.put(place, type);
		Server.print("block " + place + " is " + type);
	}
}
