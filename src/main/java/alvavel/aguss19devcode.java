/*
 * Bukkit plugin for a free-for-all arena. The /zffa command hands out a fixed kit, shows a
 * read-only preview of it in a chest menu, opens a crafting table, and stores and teleports to a
 * spawn point kept in the plugin config. Listeners cancel clicks on the preview's bold-named
 * items, remove placed wood and cobblestone after delays set in the config, replace death drops
 * with fixed loot, report the victim's health to bow shooters, and give blaze rods and nether
 * stars right-click effects. The config is shared state: onEnable saves it, setspawn writes
 * spawn.*, and the spawn command, the block-removal tasks and the arrow handler read it.
 */
package alvavel;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Serves as both the plugin entry point and its only listener, so every handler can call getConfig
 * and schedule tasks against this same instance.
 */
public class aguss19devcode extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		Bukkit.getConsoleSender()
				.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_AQUA + "zFFA" + ChatColor.GOLD + "]"
						+ ChatColor.GREEN + "Activado");
		// Registering this object is what makes every @EventHandler method below fire; without it
		// the plugin would only answer the command.
		Bukkit.getPluginManager().registerEvents(this, this);
		// Copying defaults and then saving writes any bundled default keys to the config file
		// while keeping values already set there.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}

	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(
				ChatColor.GOLD + "[" + ChatColor.DARK_AQUA + "zFFA" + ChatColor.GOLD + "]" + ChatColor.DARK_RED
						+ "Desactivado");
	}

	// CLICK EN EL INVENTARIO
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// Items with no meta or no display name are ignored, so ordinary items are never blocked,
		// and the getDisplayName calls below cannot run on a missing name.
		if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()
				|| !e.getCurrentItem().getItemMeta().hasDisplayName()) {
			return;
		}
		// Each check matches on contains(bold code + label), so any item anywhere whose name holds
		// that text is locked. Kit items from /zffa kit have no name or use AQUA/YELLOW codes
		// ("AntiFuego", "Curacion"), so they do not match.
		if (e.getCurrentItem().getItemMeta().getDisplayName()
				.contains(ChatColor.BOLD + "Casco")) {
			// Cancelling keeps the item from leaving the preview, and closing the view ends the
			// drag so the item cannot be placed elsewhere.
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName()
				.contains(ChatColor.BOLD + "Chaleco")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName()
				.contains(ChatColor.BOLD + "Pantalon")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName()
				.contains(ChatColor.BOLD + "Botas")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName()
				.contains(ChatColor.BOLD + "Espada")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName()
				.contains(ChatColor.BOLD + "Arco")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName()
				.contains(ChatColor.BOLD + "Caña")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName()
				.contains(ChatColor.BOLD + "Bifes")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName()
				.contains(ChatColor.BOLD + "Manzanas Doradas")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName()
				.contains(ChatColor.BOLD + "Madera")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName()
				.contains(ChatColor.BOLD + "Adoquin")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName()
				.contains(ChatColor.BOLD + "Antifuego")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName()
				.contains(ChatColor.BOLD + "Curacion")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName()
				.contains(ChatColor.BOLD + "Flechas")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName()
				.contains(ChatColor.BOLD + "Mechero")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
	}

	// TESTEO DE COMANDO
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		// Only "zffa" is handled here; for any other name the final return false lets Bukkit show
		// that command's usage text.
		if (cmd.getName().equalsIgnoreCase("zffa")) {
			// Every subcommand needs an inventory or a location, so the console is refused up
			// front.
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "Solo un jugador puede usar /zffa");
				return true;
			}
			final Player p = (Player) sender;
			final PlayerInventory pi = p.getInventory();

			// No argument only prints a hint. Since this branch runs first, args[0] is never read
			// on an empty array; an unknown subcommand matches no branch and returns true
			// silently.
			if (args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_AQUA
						+ "zFFA" + ChatColor.GOLD + "]" + ChatColor.GREEN
						+ "Para obtener informacion utiliza /zffa help");
			}

			else if (args[0].equalsIgnoreCase("invgui")) {
				// A 27-slot (three row) view with no owner holder. Slots 0 to 14 get the kit
				// items, each with a bold display name that onInventoryClick uses to lock it.
				Inventory inv = Bukkit.createInventory(null, 27, ChatColor.GOLD
						+ "[" + ChatColor.DARK_AQUA + "zFFA" + ChatColor.GOLD
						+ "]" + ChatColor.RED + "Kit FFA");
				ItemStack invhelmet = new ItemStack(Material.IRON_HELMET);
				// addEnchantment checks the level against the enchantment's normal maximum, and
				// these levels (e.g. Protection 2, Unbreaking 1) stay within that range.
				invhelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,
						2);
				invhelmet.addEnchantment(Enchantment.DURABILITY, 1);
				ItemMeta invhelmetmeta = invhelmet.getItemMeta();
				// The meta is edited on a copy from getItemMeta, so it has to be written back with
				// setItemMeta for the name to show.
				invhelmetmeta.setDisplayName(ChatColor.BOLD + "Casco");
				invhelmet.setItemMeta(invhelmetmeta);
				inv.setItem(0, invhelmet);
				ItemStack invchestplate = new ItemStack(
						Material.IRON_CHESTPLATE);
				invchestplate.addEnchantment(
						Enchantment.PROTECTION_ENVIRONMENTAL, 2);
				invchestplate.addEnchantment(Enchantment.DURABILITY, 1);
				ItemMeta invchestplatemeta = invchestplate.getItemMeta();
				invchestplatemeta.setDisplayName(ChatColor.BOLD + "Chaleco");
				invchestplate.setItemMeta(invchestplatemeta);
				inv.setItem(1, invchestplate);
				ItemStack invpantalon = new ItemStack(Material.IRON_LEGGINGS);
				invpantalon.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,
						2);
				invpantalon.addEnchantment(Enchantment.DURABILITY, 1);
				ItemMeta invpantalonmeta = invpantalon.getItemMeta();
				invpantalonmeta.setDisplayName(ChatColor.BOLD + "Pantalon");
				invpantalon.setItemMeta(invpantalonmeta);
				inv.setItem(2, invpantalon);
				ItemStack invboots = new ItemStack(Material.IRON_BOOTS);
				invboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
				invboots.addEnchantment(Enchantment.DURABILITY, 1);
				ItemMeta invbootsmeta = invboots.getItemMeta();
				invbootsmeta.setDisplayName(ChatColor.BOLD + "Botas");
				invboots.setItemMeta(invbootsmeta);
				inv.setItem(3, invboots);
				ItemStack espadainv = new ItemStack(Material.DIAMOND_SWORD);
				espadainv.addEnchantment(Enchantment.DAMAGE_ALL, 1);
				ItemMeta invespadameta = espadainv.getItemMeta();
				invespadameta.setDisplayName(ChatColor.BOLD + "Espada");
				espadainv.setItemMeta(invespadameta);
				inv.setItem(4, espadainv);
				ItemStack arcoinv = new ItemStack(Material.BOW);
				arcoinv.addEnchantment(Enchantment.ARROW_DAMAGE, 2);
				ItemMeta invarcometa = arcoinv.getItemMeta();
				invarcometa.setDisplayName(ChatColor.BOLD + "Arco");
				arcoinv.setItemMeta(invarcometa);
				inv.setItem(5, arcoinv);
				ItemStack cañainv = new ItemStack(Material.FISHING_ROD);
				cañainv.addEnchantment(Enchantment.DURABILITY, 3);
				ItemMeta invcañameta = cañainv.getItemMeta();
				invcañameta.setDisplayName(ChatColor.BOLD + "Caña");
				cañainv.setItemMeta(invcañameta);
				inv.setItem(6, cañainv);
				ItemStack mecheroinv = new ItemStack(Material.FLINT_AND_STEEL);
				ItemMeta invmecherometa = mecheroinv.getItemMeta();
				invmecherometa.setDisplayName(ChatColor.BOLD + "Mechero");
				mecheroinv.setItemMeta(invmecherometa);
				inv.setItem(7, mecheroinv);
				ItemStack antifuegoinv = new ItemStack(Material.BLAZE_ROD);
				ItemMeta invantifuegometa = antifuegoinv.getItemMeta();
				invantifuegometa.setDisplayName(ChatColor.BOLD + "Antifuego");
				antifuegoinv.setItemMeta(invantifuegometa);
				inv.setItem(8, antifuegoinv);
				ItemStack curacioninv = new ItemStack(Material.NETHER_STAR);
				ItemMeta invcuracionmeta = curacioninv.getItemMeta();
				invcuracionmeta.setDisplayName(ChatColor.BOLD + "Curacion");
				curacioninv.setItemMeta(invcuracionmeta);
				inv.setItem(9, curacioninv);
				// Stack sizes in the preview (64 beef, 64 wood, 64 cobblestone, 32 arrows, 9
				// apples) mirror the amounts /zffa kit gives.
				ItemStack comidainv = new ItemStack(Material.COOKED_BEEF, 64);
				ItemMeta invcomidameta = comidainv.getItemMeta();
				invcomidameta.setDisplayName(ChatColor.BOLD + "Bifes");
				comidainv.setItemMeta(invcomidameta);
				inv.setItem(10, comidainv);
				ItemStack maderainv = new ItemStack(Material.WOOD, 64);
				ItemMeta invmaderameta = maderainv.getItemMeta();
				invmaderameta.setDisplayName(ChatColor.BOLD + "Madera");
				maderainv.setItemMeta(invmaderameta);
				inv.setItem(11, maderainv);
				ItemStack adoquininv = new ItemStack(Material.COBBLESTONE, 64);
				ItemMeta invadoquinmeta = adoquininv.getItemMeta();
				invadoquinmeta.setDisplayName(ChatColor.BOLD + "Adoquin");
				adoquininv.setItemMeta(invadoquinmeta);
				inv.setItem(12, adoquininv);
				ItemStack flechas = new ItemStack(Material.ARROW, 32);
				ItemMeta invflechasmeta = flechas.getItemMeta();
				invflechasmeta.setDisplayName(ChatColor.BOLD + "Flechas");
				flechas.setItemMeta(invflechasmeta);
				inv.setItem(13, flechas);
				ItemStack manzanasinv = new ItemStack(Material.GOLDEN_APPLE, 9);
				ItemMeta invmanzanasmeta = manzanasinv.getItemMeta();
				invmanzanasmeta.setDisplayName(ChatColor.BOLD
						+ "Manzanas Doradas");
				manzanasinv.setItemMeta(invmanzanasmeta);
				inv.setItem(14, manzanasinv);
				// Once opened, every click in this view goes through onInventoryClick, which
				// cancels it because all 15 items carry a matching bold name.
				p.openInventory(inv);
			}

			else if (args[0].equalsIgnoreCase("kit")) {
				p.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_AQUA
						+ "zFFA" + ChatColor.GOLD + "]" + ChatColor.GREEN
						+ "Kit dado correctamente ");

				// setHelmet and the other armour setters replace whatever is worn, and pi.setItem
				// overwrites the target slot rather than merging, so running /zffa kit twice
				// resets these slots instead of stacking items.
				ItemStack casco = new ItemStack(Material.IRON_HELMET);
				casco.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
				casco.addEnchantment(Enchantment.DURABILITY, 1);
				pi.setHelmet(casco);
				ItemStack peto = new ItemStack(Material.IRON_CHESTPLATE);
				peto.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
				peto.addEnchantment(Enchantment.DURABILITY, 1);
				pi.setChestplate(peto);
				ItemStack pantalon = new ItemStack(Material.IRON_LEGGINGS);
				pantalon.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
				pantalon.addEnchantment(Enchantment.DURABILITY, 1);
				pi.setLeggings(pantalon);
				ItemStack botas = new ItemStack(Material.IRON_BOOTS);
				botas.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
				botas.addEnchantment(Enchantment.DURABILITY, 1);
				pi.setBoots(botas);
				ItemStack espada = new ItemStack(Material.DIAMOND_SWORD, 1);
				espada.addEnchantment(Enchantment.DAMAGE_ALL, 1);
				// Slots 0 to 8 are the hotbar; 17 and 35 are in the main inventory rows, so arrows
				// and cobblestone land out of the hotbar.
				pi.setItem(0, espada);
				ItemStack arco = new ItemStack(Material.BOW, 1);
				arco.addEnchantment(Enchantment.ARROW_DAMAGE, 2);
				pi.setItem(1, arco);
				ItemStack caña = new ItemStack(Material.FISHING_ROD, 1);
				caña.addEnchantment(Enchantment.DURABILITY, 3);
				pi.setItem(5, caña);
				ItemStack flechas = new ItemStack(Material.ARROW, 32);
				pi.setItem(17, flechas);
				ItemStack comida = new ItemStack(Material.COOKED_BEEF, 64);
				pi.setItem(3, comida);
				ItemStack encendedor = new ItemStack(Material.FLINT_AND_STEEL,
						1);
				pi.setItem(2, encendedor);
				ItemStack gaps = new ItemStack(Material.GOLDEN_APPLE, 9);
				pi.setItem(7, gaps);
				ItemStack madera = new ItemStack(Material.WOOD, 64);
				pi.setItem(8, madera);
				ItemStack adoquin = new ItemStack(Material.COBBLESTONE, 64);
				pi.setItem(35, adoquin);
				ItemStack antifuego = new ItemStack(Material.BLAZE_ROD, 1);
				ItemMeta fuegometa = antifuego.getItemMeta();
				// The blaze rod and nether star get colored names that differ from the preview's
				// bold ones, so the click guard does not lock them; their right-click handlers
				// match only on material.
				fuegometa.setDisplayName(ChatColor.AQUA + "AntiFuego");
				antifuego.setItemMeta(fuegometa);
				pi.setItem(4, antifuego);
				ItemStack curacion = new ItemStack(Material.NETHER_STAR);
				ItemMeta curacionmeta = curacion.getItemMeta();
				curacionmeta.setDisplayName(ChatColor.YELLOW + "Curacion");
				curacion.setItemMeta(curacionmeta);
				pi.setItem(6, curacion);
			}

			else if (args[0].equalsIgnoreCase("help")) {
				p.sendMessage("       ");
				p.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_AQUA
						+ "zFFA" + ChatColor.GOLD + "]" + ChatColor.AQUA
						+ "Utiliza " + ChatColor.GREEN + "/zffa invgui "
						+ ChatColor.AQUA + "Para ver que contiene el kit ffa.");
				p.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_AQUA
						+ "zFFA" + ChatColor.GOLD + "]" + ChatColor.AQUA
						+ "Utiliza " + ChatColor.GREEN + "/zffa kit "
						+ ChatColor.AQUA + "Para obtener tu kit y a luchar.");
				p.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_AQUA
						+ "zFFA" + ChatColor.GOLD + "]" + ChatColor.AQUA
						+ "Utiliza " + ChatColor.GREEN + "/zffa setspawn "
						+ ChatColor.AQUA + "Para setear un spawn.");
				p.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_AQUA
						+ "zFFA" + ChatColor.GOLD + "]" + ChatColor.AQUA
						+ "Utiliza " + ChatColor.GREEN + "/zffa spawn "
						+ ChatColor.AQUA + "Para ir al spawn.");
				p.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_AQUA
						+ "zFFA" + ChatColor.GOLD + "]" + ChatColor.AQUA
						+ "Utiliza " + ChatColor.GREEN + "/zffa mesa "
						+ ChatColor.AQUA + "Para abrir una mesa de trabajo.");
				p.sendMessage("       ");
			}

			else if (args[0].equalsIgnoreCase("mesa")) {
				// The true flag forces the crafting view to open with no crafting table block at
				// the given location.
				p.openWorkbench(null, true);
				p.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_AQUA
						+ "zFFA" + ChatColor.GOLD + "]" + ChatColor.GREEN
						+ "Has abierto una mesa de trabajo");
			}

			else if (args[0].equalsIgnoreCase("setspawn")) {
				// Only the world name and x/y/z are stored, without yaw or pitch, so /zffa spawn
				// arrives facing the default direction; saveConfig persists it across restarts.
				getConfig().set("spawn.world", p.getLocation().getWorld().getName());
				getConfig().set("spawn.x", p.getLocation().getX());
				getConfig().set("spawn.y", p.getLocation().getY());
				getConfig().set("spawn.z", p.getLocation().getZ());
				saveConfig();
				p.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_AQUA
						+ "zFFA" + ChatColor.GOLD + "]" + ChatColor.GREEN
						+ "Spawn seteado correctamente");
				return true;
			} else if (args[0].equalsIgnoreCase("spawn")) {
				// The "spawn" section is absent until setspawn has run at least once, which is the
				// case this check reports.
				if (getConfig().getConfigurationSection("spawn") == null) {
					p.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_AQUA
							+ "zFFA" + ChatColor.GOLD + "]" + ChatColor.RED
							+ "El spawn no fue seteado!");
					return true;
				}
				// The world is resolved by name each time the player teleports, not cached when
				// the spawn is set.
				World w = Bukkit.getServer().getWorld(getConfig().getString("spawn.world"));
				double x = getConfig().getDouble("spawn.x");
				double y = getConfig().getDouble("spawn.y");
				double z = getConfig().getDouble("spawn.z");
				p.teleport(new Location(w, x, y, z));
				p.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_AQUA
						+ "zFFA" + ChatColor.GOLD + "]" + ChatColor.GREEN
						+ "Bienvenido al spawn!");
			}
			return true;
		}
		return false;
	}

	// CONFIG COLOCACION DE MADERA

	@EventHandler
	public void alColocarMadera(BlockPlaceEvent e) {
		// The item in hand is checked, not the block, and any wood placement anywhere is scheduled
		// for removal. times.wood is a delay in ticks: 100 means about 5 seconds at 20 ticks per
		// second, and a missing key reads as 0 and runs on the next tick.
		if (e.getItemInHand().getType().equals(Material.WOOD)) {
			new BukkitRunnable() {
				public void run() {
					// The type is checked again when the task runs, so a block that was broken and
					// replaced by something else in the meantime is left alone.
					if (e.getBlock().getType().equals(Material.WOOD)) {
						e.getBlock().setType(Material.AIR);
					}
				}
			}.runTaskLater(this, this.getConfig().getInt("times.wood"));
		}

	}

	// CONFIG COLOCACION DE ADOQUIN
	@EventHandler
	public void alColocarAdoquin(BlockPlaceEvent e) {
		// Both placement handlers receive every BlockPlaceEvent; each only acts on its own
		// material, with the delay taken from times.cobblestone.
		if (e.getItemInHand().getType().equals(Material.COBBLESTONE)) {
			new BukkitRunnable() {
				public void run() {
					// Same recheck as for wood: only a block that is still cobblestone is cleared
					// to air.
					if (e.getBlock().getType().equals(Material.COBBLESTONE)) {
						e.getBlock().setType(Material.AIR);
					}
				}
			}.runTaskLater(this, this.getConfig().getInt("times.cobblestone"));
		}

	}

	// DROP DE PLAYERS

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		// Clearing first drops whatever the player carried, so every death yields the same loot: 1
		// golden apple, 16 arrows, 3 diamonds, 1 apple and 7 gold ingots.
		e.getDrops().clear();
		e.getDrops().add(new ItemStack(Material.GOLDEN_APPLE, 1));
		e.getDrops().add(new ItemStack(Material.ARROW, 16));
		e.getDrops().add(new ItemStack(Material.DIAMOND, 3));
		e.getDrops().add(new ItemStack(Material.APPLE, 1));
		e.getDrops().add(new ItemStack(Material.GOLD_INGOT, 7));
	}

	// MENSAJE STAFF

	@EventHandler
	public void alEntrar(PlayerJoinEvent e) {
		// Runs on every join and sends the credit banner to that player only; the blank-text lines
		// act as spacing in chat.
		Player pe = e.getPlayer();
		pe.sendMessage("          ");
		pe.sendMessage(ChatColor.GOLD
				+ "------------------------------");
		pe.sendMessage(ChatColor.RED+"       PLUGIN FFA CREADO POR  ");
		pe.sendMessage(ChatColor.RED+"             Dev_Ejemplo         ");
		pe.sendMessage(ChatColor.GOLD
				+ "------------------------------");
		pe.sendMessage("            ");
	}

	// Puntuacion en Combat
	@EventHandler
	public void onEntityDamage(final EntityDamageByEntityEvent arevent) {

		// Only arrow hits where both the shooter and the victim are players are reported; melee
		// and other projectiles pass through untouched.
		if (arevent.getDamager() instanceof Arrow) {
			final Arrow arrow = (Arrow) arevent.getDamager();
			if (arrow.getShooter() instanceof Player && arevent.getEntity() instanceof Player) {

				// Running one tick later means getHealth reads the value after this hit's damage,
				// since the event fires before damage is applied.
				new BukkitRunnable() {

					public void run() {
						final Player player = (Player) arevent.getEntity();
						final Player damager = (Player) arrow.getShooter();
						if (arevent.getEntity() != player) {
							return;
						}
						// Health is printed as the raw double in half-heart points, e.g. 14.0 for
						// seven hearts.
						damager.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_AQUA
								+ "zFFA" + ChatColor.GOLD + "]" + ChatColor.DARK_AQUA
								+ player.getDisplayName() + " "
								+ ChatColor.GOLD + "Esta a  "
								+ player.getHealth() + ChatColor.RED+"\u2665");
						// With announce-enable true, a kill message is broadcast only when this
						// hit left the victim at exactly 0 health.
						if (getConfig().getBoolean("announce-enable")) {
							if (player.getHealth() == 0) {
								getServer().broadcastMessage(
										ChatColor.RED + player.getDisplayName()
												+ " Fuiste Disparado por "
												+ damager.getDisplayName());
							}
						} else {
							getServer().broadcastMessage("");
						}
					}
				}.runTaskLater(this, 1);
			}
		}
	}

	// COMANDOS USADOS DENTRO DEL KIT FFA ANTIFUEGO Y CURACION.

	@SuppressWarnings("deprecation")
	@EventHandler
	public void alClickAntifuego(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Only right-clicks into air trigger the item; right-clicking a block or left-clicking
		// returns early.
		if (e.getAction() != Action.RIGHT_CLICK_AIR) {
			return;
		}

		if (e.getItem().getType() != Material.BLAZE_ROD) {
			return;
		}
		// Setting fire ticks to 0 puts the player out at once. The rod is not used up, so it works
		// again on every click.
		p.setFireTicks(0);
		p.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_AQUA
				+ "zFFA" + ChatColor.GOLD + "]" + ChatColor.AQUA
				+ "Te has dejado de quemar.");
	}
	@SuppressWarnings("deprecation")
	@EventHandler
	public void alClickCuracion(PlayerInteractEvent e) {
		// This handler gets the same interact events as the fire one and acts only when the held
		// item is a nether star.
		Player p = e.getPlayer();
		if (e.getAction() != Action.RIGHT_CLICK_AIR) {
			return;
		}

		if (e.getItem().getType() != Material.NETHER_STAR) {
			return;
		}
		// Each effect lasts 100 ticks (about 5 seconds); amplifier 1 gives Absorption II and
		// amplifier 2 gives Regeneration III. The star is not consumed.
		p.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION,100,1));
		p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,100,2));
		p.sendMessage(ChatColor.GOLD + "[" + ChatColor.DARK_AQUA
				+ "zFFA" + ChatColor.GOLD + "]" + ChatColor.AQUA
				+ "Regeneracion dada correctamente.");
	}

}
