// Stand-in for Bukkit's Enchantment: the enchantments the plug-in names.
package org.bukkit.enchantments;

public enum Enchantment {
	ARROW_DAMAGE, DAMAGE_ALL, DURABILITY, PROTECTION_ENVIRONMENTAL
}
