// Stand-in for Minecraft's server and world, and the start: a console.
package net.minecraft.server.level;

import java.util.List;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.peldebex.CoolMod;
import net.peldebex.client.CoolModClient;

public class ServerLevel {
	public final List<Entity> entities = new CopyOnWriteArrayList<>();
	public final List<ServerPlayer> players = new CopyOnWriteArrayList<>();
	public final List<SoundEvent> sounds = new CopyOnWriteArrayList<>();
	public int light;
	private final Commands commands = new Commands();
	private int tickCount;

	public ServerLevel() {
		new CoolMod().onInitialize();
		new CoolModClient().onInitializeClient();
		// Passes null for registry access and environment, which Fabric supplies.
		CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(commands, null, null));
	}

	public static void main(String[] args) {
		ServerLevel level = new ServerLevel();
		new Timer(true).scheduleAtFixedRate(new TimerTask() {
			public void run() { level.tick(); }
		}, 0, 50);
		for (Scanner input = new Scanner(System.in); input.hasNextLine();) {
			try { level.console(input.nextLine()); } catch (RuntimeException e) { System.out.println(e.getMessage()); }
		}
		System.exit(0);
	}

	public synchronized void console(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
			case "join" -> {
				ServerPlayer player = new ServerPlayer(this, words[1]);
				players.add(player);
				ServerPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(new ServerPlayConnectionEvents.Handler(player), null, this));
			}
			case "turn" -> getPlayerByName(words[1]).setYRot(Float.parseFloat(words[2]));
			case "wake" -> {
				ServerPlayer player = getPlayerByName(words[1]);
				EntitySleepEvents.STOP_SLEEPING.forEach(listener -> listener.accept(player, player.blockPosition()));
			}
			default -> commands.execute(line, this);
		}
	}

	public synchronized void tick() {
		tickCount++;
		ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.accept(this));
	}

	/**
	 * Runs the task at once on the caller's thread, whereas Minecraft queues it when called off
	 * the server thread.
	 */
	public synchronized void execute(Runnable task) { task.run(); }

	public ServerPlayer getPlayerByName(String name) {
		for (ServerPlayer player : players) if (player.getScoreboardName().equals(name)) return player;
		throw new IllegalArgumentException("No player was found");
	}

	public ServerLevel getServer() { return this; }
	public ServerLevel getPlayerList() { return this; }
	public List<ServerPlayer> getPlayers() { return players; }
	public int getTickCount() { return tickCount; }
	/**
	 * Returns one level-wide value for every layer and position, unlike Minecraft.
	 */
	public int getBrightness(LightLayer layer, BlockPos pos) { return light; }
	/**
	 * The world is flat: stone below y 64 and air from y 64 up.
	 */
	public BlockState getBlockState(BlockPos pos) { return pos.y() < 64 ? BlockState.STONE : BlockState.AIR; }

	public void addFreshEntity(Entity entity) {
		entities.add(entity);
		System.out.println(entity.getClass().getSimpleName() + " at " + entity.getX() + " " + entity.getY() + " " + entity.getZ());
	}

	/**
	 * Records the sound and ignores position, volume and pitch.
	 */
	public void playSound(Entity player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
		System.out.println("Sound " + sound.location().path());
	}

	public void sendSuccess(Supplier<Component> message, boolean broadcast) { System.out.println(message.get().getString()); }
}
