// Stand-in for Bukkit's Material: the materials the plug-in and the console name.
package org.bukkit;

public enum Material {
	AIR, APPLE, ARROW, BLAZE_ROD, BOW, COBBLESTONE, COOKED_BEEF, DIAMOND, DIAMOND_SWORD, FISHING_ROD, FLINT_AND_STEEL,
	GOLD_INGOT, GOLDEN_APPLE, IRON_BOOTS, IRON_CHESTPLATE, IRON_HELMET, IRON_LEGGINGS, NETHER_STAR, WOOD
}
