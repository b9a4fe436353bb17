/*
 * Drives one shared level through console lines and ticks, then checks which traders exist, where
 * they stand and which sounds played. The level is built once, which runs the mod's initializers,
 * and clear resets traders, players and light before each test.
 */
package net.peldebex;

import static org.junit.Assert.*;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import org.junit.Before;
import org.junit.Test;

public class CoolModTest {
	static final ServerLevel level = new ServerLevel();
	/**
	 * This is the same list the level adds spawned entities to, so clearing it removes the
	 * traders.
	 */
	static final List<Entity> traders = level.entities;

	@Before
	public void clear() {
		traders.clear();
		level.players.clear();
		level.light = 7;
	}

	static void console(String... lines) {
		for (String line : lines) level.console(line);
	}

	static void assertOneTraderAt(double z) {
		assertEquals(1, traders.size());
		// Y and z are compared as one list, so a failure shows both values.
		assertEquals(List.of(64.0, z), List.of(traders.get(0).getY(), traders.get(0).getZ()));
	}

	@Test
	public void joiningBringsTraderBehindOnlyInTheDark() {
		console("join Alex");
		level.light = 6;
		console("join Steve");
		// The player stands at z 0.5 and looks toward +z at yaw 0, so z -1.5 is two blocks behind.
		assertOneTraderAt(-1.5);
	}

	@Test
	public void seenTraderPlaysSoundAndGoesUnseenGoesSilently() throws Exception {
		level.light = 0;
		console("join Steve", "join Alex", "turn Steve 180");
		// Waits in real time, because this test never calls tick.
		Thread.sleep(300);
		assertEquals(2, traders.size());
		Thread.sleep(3500);
		assertEquals(1, traders.size());
		Thread.sleep(6500);
		assertTrue(traders.isEmpty());
		assertEquals(List.of(ModSounds.COMPRAMOS), level.sounds);
	}

	@Test
	public void wakingBringsTraderWhateverTheLightButNotHighInTheAir() {
		console("join Alex", "wake Alex");
		assertOneTraderAt(-1.5);
		// This puts the player five blocks above ground level, which is stone below y 64.
		level.players.get(0).setPos(0.5, 69, 0.5);
		console("wake Alex");
		assertEquals(1, traders.size());
	}

	@Test
	public void nowAndThenScaresInTheDarkThenRests() {
		console("join Alex");
		level.light = 0;
		// A fixed seed makes the random scare reproducible.
		level.players.get(0).getRandom().setSeed(1);
		for (int tick = 0; tick < 20_000 && traders.isEmpty(); tick++) level.tick();
		for (int tick = 0; tick < 5999; tick++) level.tick();
		assertOneTraderAt(-1.5);
	}

	@Test
	public void forcetrollBringsTraderToNamedPlayer() {
		console("join Steve", "turn Steve 180", "forcetroll Steve");
		// At yaw 180 the player looks toward -z, so "behind" lies at larger z.
		assertOneTraderAt(3.5);
		assertEquals("No player was found", assertThrows(IllegalArgumentException.class, () -> level.console("forcetroll Nobody")).getMessage());
	}
}
