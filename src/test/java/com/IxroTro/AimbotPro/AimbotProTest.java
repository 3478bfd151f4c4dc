/*
 * Drives the plugin through the console-driven Server and checks its printed replies, entity
 * metadata, inventories and arrow motion. Before each test, System.out is captured so that run can
 * return what a batch of lines prints. The plugin is then loaded and Steve joins at the origin as
 * entity 1 with both permissions. stop restores the real stream.
 */
package com.IxroTro.AimbotPro;

import static org.junit.Assert.*;

import com.IxroTro.AimbotPro.Commands.AimbotProCE;
import java.io.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.*;

public class AimbotProTest {
	/**
	 * JUnit makes a new instance per test, so each test gets its own Server, whose constructor
	 * clears the static handler list.
	 */
	Server server = new Server();
	AimbotPro plugin;
	Player steve;
	PrintStream out = System.out;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		plugin = (AimbotPro) server.load(getClass().getClassLoader());
		steve = (Player) server.run("join Steve 0 0 0");
		// Alex, who joins later, gets neither permission, which the refusal checks need.
		run("perm Steve AimbotPro.toggle", "perm Steve AimbotPro.give");
	}

	@After
	public void stop() {
		System.setOut(out);
	}

	/** Runs console lines and returns what they print. */
	String run(String... lines) throws Exception {
		// Clears earlier output so that only these lines' output is returned.
		printed.reset();
		for (String line : lines) server.run(line);
		return printed.toString("UTF-8");
	}

	void expect(String text, String... lines) throws Exception {
		assertTrue(run(lines).contains(text));
	}

	@Test
	public void startGivesCommandItsExecutorAndRegistersListener() {
		assertTrue(server.commands.get("aimbot").executor instanceof AimbotProCE);
		assertTrue(HandlerList.handlers.stream().anyMatch(h -> h.getKey() == plugin.al));
	}

	@Test
	public void toggle() throws Exception {
		expect("§eenabled", "as Steve aimbot ON");
		assertTrue(steve.hasMetadata("Aimbot"));
		expect("already enabled", "as Steve aimbot on");
		expect("§edisabled", "as Steve aimbot off");
		assertFalse(steve.hasMetadata("Aimbot"));
		expect("already disabled", "as Steve aimbot off");
	}

	@Test
	public void commandRefusals() throws Exception {
		assertEquals("Command can't be run by console!", run("aimbot on").trim());
		Player alex = (Player) server.run("join Alex 0 0 0");
		expect("don't have permissions", "as Alex aimbot on");
		expect("don't have permissions", "as Alex aimbot give witch");
		assertFalse(alex.hasMetadata("Aimbot"));
		expect("Invalid usage!", "as Steve aimbot");
		expect("Invalid usage!", "as Steve aimbot of");
		expect("Invalid usage!", "as Steve aimbot give witch blaze");
		expect("Invalid monster name!", "as Steve aimbot give zombie");
	}

	@Test
	public void giveInAnyCase() throws Exception {
		run("as Steve aimbot give SKELETON", "as Steve aimbot give Ghast", "as Steve aimbot give blaze", "as Steve aimbot give witch");
		// Any case is accepted; each stack holds 64 eggs, with data 51, 56, 61 and 66.
		assertEquals("[MONSTER_EGG x64:51 Aimbot Skeleton, MONSTER_EGG x64:56 Aimbot Ghast, MONSTER_EGG x64:61 Aimbot Blaze, MONSTER_EGG x64:66 Aimbot Witch]",
				steve.getInventory().slots.toString());
	}

	@Test
	public void eggSpawnsTaggedMob() throws Exception {
		run("as Steve aimbot give skeleton");
		// Clicking the top face of the block at y -1 spawns the mob at y 0 and uses one egg, 64 to
		// 63.
		assertTrue(((PlayerInteractEvent) server.run("click Steve 5 -1 0 up")).isCancelled());
		expect("2 SKELETON#2 at (5.00, 0.00, 0.00) v(0.00, 0.00, 0.00) [Aimbot] items [BOW x1:0]", "list");
		assertEquals(63, steve.getItemInHand().getAmount());
		steve.getItemInHand().setAmount(1);
		run("click Steve 5 -1 0 up");
		assertEquals(Material.AIR, steve.getItemInHand().getType());
	}

	@Test
	public void otherClicksAreUntouched() throws Exception {
		run("as Steve aimbot give witch");
		Block block = new Block(new Location(server.world, 5, -1, 0));
		assertFalse(server.getPluginManager().callEvent(new PlayerInteractEvent(steve, Action.LEFT_CLICK_BLOCK, block, BlockFace.UP)).isCancelled());
		// A plain egg without the display name spawns nothing.
		steve.setItemInHand(new ItemStack(Material.MONSTER_EGG, 64, (short) 66));
		assertFalse(((PlayerInteractEvent) server.run("click Steve 5 -1 0 up")).isCancelled());
		assertEquals(1, server.world.entities.size());
	}

	@Test
	public void arrowIsSteeredAtNearestEyeUntilItHits() throws Exception {
		// From Steve's eye at y 1.6, the skeleton's eye is 3 away and the witch's is 4, so the
		// shot aimed at the witch turns to the skeleton.
		run("as Steve aimbot on", "spawn skeleton 3 0 0", "spawn witch 0 0 4");
		Entity arrow = (Entity) server.run("shoot Steve 0 0 1");
		run("tick 2");
		Vector v = arrow.velocity;
		// Server.tick lowers y by 0.05 after the task runs, so adding it back measures the vector
		// the plugin set.
		assertEquals(1.5, Math.sqrt(v.x * v.x + (v.y + .05) * (v.y + .05) + v.z * v.z), 1e-9);
		assertEquals("ARROW#4 hit SKELETON#2", run("tick").trim());
		assertTrue(server.getScheduler().tasks.isEmpty());
	}

	@Test
	public void shooterAndCreativeAreNoTargetsAndLandedIsNotSteered() throws Exception {
		run("as Steve aimbot on", "join Alex 2 0 0", "gamemode Alex creative");
		Entity arrow = (Entity) server.run("shoot Steve 0 0 1");
		// With Alex creative and Steve the shooter, nothing is targeted: y falls by 0.05, 0.10 and
		// so on from 1.6, and reaches y <= 0 on tick 8.
		expect("ARROW#3 landed", "tick 10");
		run("join Bob 0 0 8", "tick 2");
		assertEquals("(0.00, 0.00, 0.00)", arrow.velocity.toString());
	}

	@Test
	public void mobTargetsOnlyPlayersAndUntaggedShotsAreNotGuided() throws Exception {
		run("spawn skeleton 5 0 0", "spawn witch 5 0 3");
		// Index 1 is SKELETON#2. Its arrow passes the witch, 3 away, and hits Steve, 5 away.
		plugin.meta.set(server.world.entities.get(1), "Aimbot", true);
		expect("ARROW#4 hit Steve", "shoot 2 0 0 1", "tick 10");
		expect("ARROW#5 landed", "shoot Steve 0 0 1", "tick 10");
	}

	@Test
	public void deadTargetIsReplaced() throws Exception {
		// The skeleton, 3 away, is chosen first. Once it is killed, the arrow turns to the witch,
		// 4 away.
		expect("ARROW#4 hit WITCH#3", "as Steve aimbot on", "spawn skeleton 3 0 0", "spawn witch -4 0 0", "shoot Steve 0 0 1", "tick", "kill 2", "tick 10");
	}
}
