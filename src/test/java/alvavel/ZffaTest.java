/*
 * Drives the zFFA plug-in through the console lines of the test server and checks what players and
 * the console are sent, what the world holds and how events end. Before each test a new server is
 * built on a fresh temporary plugins folder, which enables the plug-in, and Steve joins. The run
 * helper feeds console lines in order and hands back Steve, so calls can be chained. The restart
 * helper disables the plug-in, rewrites config.yml and builds a new server, so the next enable
 * reads that file. Assertions compare text with colour codes stripped, blocks read at height 64,
 * inventories printed by their toString, and click and death events sent straight through
 * callEvent.
 */
package alvavel;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZffaTest {
	/**
	 * JUnit makes a new folder for each test and deletes it afterwards, so config.yml and a saved
	 * spawn never carry over from one test to the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	/**
	 * Set again by every start, so after restart it is the newly joined Steve, with an empty
	 * message list, and not the player from the earlier server.
	 */
	private Player steve;

	@Before
	public void start() throws Exception {
		// Building the server enables the plug-in at once, which writes zFFA/config.yml under the
		// folder; restart reaches this line again only after stop.
		server = new Server(folder.getRoot());
		// Steve joins at world 0 64 0 and receives the join banner before any test body runs.
		steve = run("Steve join");
	}

	private Player run(String... lines) throws Exception {
		for (String line : lines) {
			server.run(line);
		}
		// Returns Steve whatever the lines were, so a test can write run("Steve /zffa
		// invgui").getOpenInventory().
		return server.getPlayer("Steve");
	}

	private void restart(String config) throws Exception {
		// Stopping first runs onDisable, so anything the plug-in saves on disable is written
		// before the file is overwritten.
		server.stop();
		// The given text replaces the whole file; keys it leaves out are not written, for example
		// announce-enable in the tick test.
		Files.write(new File(folder.getRoot(), "zFFA/config.yml").toPath(), config.getBytes("UTF-8"));
		start();
	}

	private static String said(List<String> messages) {
		// Messages are joined with newlines and stripped of colour codes, so assertions compare
		// plain text across several messages.
		return ChatColor.stripColor(String.join("\n", messages));
	}

	private static String last(Player player) {
		// (?s) lets . match newlines and the greedy .* runs to the last newline, so "a\nb\nc"
		// gives "c"; a single message has no newline and comes back whole.
		return said(player.getMessages()).replaceFirst("(?s).*\n", "");
	}

	private Material block(int x) {
		// Reads (x, 64, x), which matches the tests that place blocks on that diagonal, so "place
		// WOOD 1 64 1" is read back by block(1).
		return server.getWorld("world").getBlockAt(x, 64, x).getType();
	}

	private boolean clickCancelled(ItemStack item) throws Exception {
		// Sent straight to callEvent rather than as a console click line, so any item, null
		// included, can be the clicked one.
		InventoryClickEvent click = new InventoryClickEvent(steve, item);
		server.callEvent(click);
		return click.isCancelled();
	}

	@Test
	public void enableWritesDefaultConfigAndStopSaysDesactivado() throws Exception {
		// The file exists before any command runs, so enabling alone is enough to save the
		// defaults.
		assertEquals("times:\n  wood: 200\n  cobblestone: 200\nannounce-enable: true\n",
				new String(Files.readAllBytes(folder.getRoot().toPath().resolve("zFFA/config.yml")), "UTF-8"));
		server.stop();
		// The console saw exactly the enable line and then the disable line.
		assertEquals("[zFFA]Activado\n[zFFA]Desactivado", said(server.getConsoleMessages()));
	}

	@Test
	public void joinShowsBanner() {
		assertTrue(said(steve.getMessages()).contains("PLUGIN FFA CREADO POR  \n             Dev_Ejemplo"));
	}

	@Test
	public void zffaAloneHintsAtHelpAndUnknownSaysNothing() throws Exception {
		// "nada" is not a known subcommand and sends nothing, so the last line is still the hint
		// from the bare /zffa.
		run("Steve /zffa", "Steve /zffa nada");
		assertEquals("[zFFA]Para obtener informacion utiliza /zffa help", last(steve));
		// Called directly with the console sender, because every command line run feeds in comes
		// from a named player.
		new aguss19devcode().onCommand(server.getConsoleSender(), new Command("zffa"), "zffa", new String[0]);
		assertEquals("[zFFA]Activado\nSolo un jugador puede usar /zffa", said(server.getConsoleMessages()));
	}

	@Test
	public void helpListsCommands() throws Exception {
		run("Steve /zffa help");
		for (String command : new String[] { "invgui", "kit", "setspawn", "spawn", "mesa" }) {
			// The command name is the failure message, so a failing check says which help line is
			// missing.
			assertTrue(command, said(steve.getMessages()).contains("[zFFA]Utiliza /zffa " + command + " Para"));
		}
	}

	@Test
	public void kitFillsSlotsAndArmour() throws Exception {
		run("Steve /zffa kit");
		assertEquals("[zFFA]Kit dado correctamente ", last(steve));
		String armour = " x1 {PROTECTION_ENVIRONMENTAL=2, DURABILITY=1}|";
		// Expected text is built in slot order: the replaceFirst drops the title line and the
		// first indent (. stops at a newline), each remaining "\n  " becomes "|", and a trailing
		// "|" is added; slots 36 to 39 hold the armour.
		assertEquals("0: DIAMOND_SWORD x1 {DAMAGE_ALL=1}|1: BOW x1 {ARROW_DAMAGE=2}|2: FLINT_AND_STEEL x1|"
				+ "3: COOKED_BEEF x64|4: BLAZE_ROD x1 \"AntiFuego\"|5: FISHING_ROD x1 {DURABILITY=3}|"
				+ "6: NETHER_STAR x1 \"Curacion\"|7: GOLDEN_APPLE x9|8: WOOD x64|17: ARROW x32|35: COBBLESTONE x64|"
				+ "36: IRON_BOOTS" + armour + "37: IRON_LEGGINGS" + armour + "38: IRON_CHESTPLATE" + armour
				+ "39: IRON_HELMET" + armour,
				ChatColor.stripColor(steve.getInventory().toString()).replaceFirst(".*\n  ", "").replace("\n  ", "|")
						+ "|");
	}

	@Test
	public void invguiPreviewClicksAreCancelledAndClose() throws Exception {
		Inventory preview = run("Steve /zffa invgui").getOpenInventory();
		// The preview is a 27-slot chest; the loop expects slots 0 to 14 to hold items whose
		// clicks are cancelled and 15 to 26 to be empty, the && skipping the click for an empty
		// slot.
		assertEquals(27, preview.getSize());
		assertEquals("[zFFA]Kit FFA", ChatColor.stripColor(preview.getTitle()));
		for (int slot = 0; slot < 27; slot++) {
			assertEquals(slot < 15, preview.getItem(slot) != null && clickCancelled(preview.getItem(slot)));
		}
		// After the clicks Steve's open inventory is his own again, so the cancelled clicks also
		// closed the preview.
		assertSame(steve.getInventory(), steve.getOpenInventory());
	}

	@Test
	public void clickOnOtherItemIsLeftAlone() throws Exception {
		run("Steve /zffa kit", "Steve /zffa invgui");
		// Clicks on nothing, on the sword in slot 0 and on the blaze rod in slot 4 of his own
		// inventory are all left uncancelled.
		assertFalse(clickCancelled(null) || clickCancelled(steve.getInventory().getItem(0))
				|| clickCancelled(steve.getInventory().getItem(4)));
		// Those clicks leave the preview open.
		assertNotSame(steve.getInventory(), steve.getOpenInventory());
	}

	@Test
	public void mesaOpensWorkbench() throws Exception {
		assertEquals("Crafting", run("Steve /zffa mesa").getOpenInventory().getTitle());
		assertEquals("[zFFA]Has abierto una mesa de trabajo", last(steve));
	}

	@Test
	public void spawnNotSetLeavesPlayer() throws Exception {
		run("Steve /zffa spawn");
		assertEquals("[zFFA]El spawn no fue seteado!", last(steve));
		// With no spawn saved, Steve stays where he joined.
		assertEquals("world 0.0 64.0 0.0", steve.getLocation().toString());
	}

	@Test
	public void setspawnSurvivesRestartAndSpawnTeleports() throws Exception {
		run("Steve move 10 70 -5", "Steve /zffa setspawn");
		assertEquals("[zFFA]Spawn seteado correctamente", last(steve));
		// Stopping and starting rebuilds the server, so the spawn can only come back from
		// config.yml on disk; the new Steve joins at the origin, which makes the teleport visible.
		server.stop();
		start();
		run("Steve /zffa spawn");
		assertEquals("world 10.0 70.0 -5.0", steve.getLocation().toString());
		assertEquals("[zFFA]Bienvenido al spawn!", last(steve));
	}

	@Test
	public void placedWoodAndCobblestoneGoAfterConfiguredTicks() throws Exception {
		// Both blocks are placed at tick 0, so wood is due at 0 + 5 and cobblestone at 0 + 7:
		// after tick 4 wood stands, at 5 it is air, at 6 cobblestone stands, at 7 it is air.
		restart("times:\n  wood: 5\n  cobblestone: 7\n");
		run("Steve place WOOD 1 64 1", "Steve place COBBLESTONE 2 64 2", "tick 4");
		assertEquals(WOOD, block(1));
		run("tick 1");
		assertEquals(AIR, block(1));
		run("tick 1");
		assertEquals(COBBLESTONE, block(2));
		run("tick 1");
		assertEquals(AIR, block(2));
	}

	@Test
	public void otherAndReplacedBlocksStay() throws Exception {
		// Wood at 4 is due at tick 200 by the default time; at tick 10 cobblestone replaces it and
		// is due at 210, so when the wood's removal runs at tick 200 the test expects the
		// cobblestone to stay, and the diamond is never removed.
		run("Steve place DIAMOND 3 64 3", "Steve place WOOD 4 64 4", "tick 10", "Steve place COBBLESTONE 4 64 4",
				"tick 190");
		assertEquals(DIAMOND, block(3));
		assertEquals(COBBLESTONE, block(4));
	}

	@Test
	public void blazeRodPutsFireOut() throws Exception {
		// After the kit, slot 4 holds the blaze rod, and burn sets 200 fire ticks for it to put
		// out.
		run("Steve /zffa kit", "Steve burn 200", "Steve use 4");
		assertEquals(0, steve.getFireTicks());
		assertEquals("[zFFA]Te has dejado de quemar.", last(steve));
	}

	@Test
	public void netherStarGivesEffects() throws Exception {
		run("Steve /zffa kit", "Steve use 6");
		// The nether star in slot 6 gives absorption and regeneration for 100 ticks each.
		assertEquals("[ABSORPTION 100 ticks, amplifier 1, REGENERATION 100 ticks, amplifier 2]",
				steve.getActivePotionEffects().toString());
		assertEquals("[zFFA]Regeneracion dada correctamente.", last(steve));
	}

	@Test
	public void useOnBlockOrOtherItemChangesNothing() throws Exception {
		// Using the rod or the star on a block, or the sword in the air, neither changes fire or
		// effects nor sends a reply, so the kit line is still the last message.
		run("Steve /zffa kit", "Steve burn 200", "Steve use 4 block", "Steve use 6 block", "Steve use 0");
		assertEquals(200, steve.getFireTicks());
		assertTrue(steve.getActivePotionEffects().isEmpty());
		assertEquals("[zFFA]Kit dado correctamente ", last(steve));
	}

	@Test
	public void arrowHitsTellHealthAndAnnounceKill() throws Exception {
		// The damage event is called before health drops, yet after one tick Steve is told 20 - 5
		// = 15, so the report reads health a tick later; the second shot of 15 brings Alex to 0
		// and fires a death.
		run("Alex join", "Steve shoot Alex 5", "tick 1");
		assertEquals("[zFFA]Alex Esta a  15.0\u2665", last(steve));
		run("Steve shoot Alex 15", "tick 1");
		assertTrue(said(steve.getMessages()).endsWith("[zFFA]Alex Esta a  0.0\u2665\nAlex Fuiste Disparado por Steve"));
		// The kill announcement is broadcast, so it reaches the console as well as the players.
		assertEquals("[zFFA]Activado\nAlex Fuiste Disparado por Steve", said(server.getConsoleMessages()));
	}

	@Test
	public void arrowHitWithAnnounceDisabledBroadcastsEmpty() throws Exception {
		// With announcements off the broadcast still happens, with an empty text, which the
		// console list records.
		restart("announce-enable: false\n");
		run("Alex join", "Steve shoot Alex 20", "tick 1");
		assertTrue(server.getConsoleMessages().contains(""));
		assertFalse(said(steve.getMessages()).contains("Fuiste"));
	}

	@Test
	public void deathDropsFfaLoot() throws Exception {
		// A mutable list is needed because the listener changes the drops; the expected result has
		// no sword, so it replaces them with its fixed loot.
		List<ItemStack> drops = new ArrayList<>(Arrays.asList(new ItemStack(DIAMOND_SWORD)));
		server.callEvent(new PlayerDeathEvent(drops));
		assertEquals("[GOLDEN_APPLE x1, ARROW x16, DIAMOND x3, APPLE x1, GOLD_INGOT x7]", drops.toString());
	}
}
