/*
 * Sets up the mod on startup: registers items and sounds, then hooks server events so that
 * joining, waking up, a periodic random roll and the forcetroll command each hand a player to
 * ScareManager. Joining and the periodic roll go through the darkness check in tryTriggerScare,
 * while waking and the command spawn the figure directly. The only state kept here is the
 * per-player cooldown map, which only the periodic roll reads and writes, on the server tick
 * thread.
 */
package net.peldebex;

import java.util.HashMap;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoolMod implements ModInitializer {

    public static final String MOD_ID = "cool-mod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Server tick count of each player's last periodic scare, keyed by UUID; entries are only
     * added or overwritten.
     */
    private final HashMap<UUID, Long> scareCooldowns = new HashMap<>();

    @Override
    public void onInitialize() {
        Items.init();
        ModSounds.init();

        // Trigger scare when the player joins a world
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ServerPlayer player = handler.getPlayer();
            // Queued with execute so the scare runs as a later task on the server thread rather
            // than inside the join callback.
            server.execute(() -> ScareManager.tryTriggerScare(player));
        });

        // Trigger scare when the player wakes up
        EntitySleepEvents.STOP_SLEEPING.register((entity, sleepingPos) -> {
            if (entity instanceof ServerPlayer player) {
                // Skips both the darkness check and the cooldown, so every wake-up spawns the
                // figure whenever a spot is found.
                ScareManager.spawnScareVillager(player, player.level());
            }
        });

        // Periodic checks for each player
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // At 20 ticks a second this runs the scan once a second.
            if (server.getTickCount() % 20 != 0) return;

            long currentTime = server.getTickCount();

            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                UUID playerUuid = player.getUUID();

                // Skip players still on cooldown
                if (scareCooldowns.containsKey(playerUuid)) {
                    long lastScareTime = scareCooldowns.get(playerUuid);
                    // 6000 ticks is five minutes: a scare at tick 1000 keeps the player skipped
                    // until tick 7000.
                    if (currentTime - lastScareTime < 6000) continue;
                }

                // 1% chance to try scare periodically
                if (player.getRandom().nextFloat() < 0.01F) {
                    boolean triggered = ScareManager.tryTriggerScare(player);
                    if (triggered) {
                        // The cooldown starts only on a real spawn, so a roll that fails in bright
                        // light leaves the player eligible the next second.
                        scareCooldowns.put(playerUuid, currentTime);
                    }
                }
            }
        });

        // Command to force a scare on a target player
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(Commands.literal("forcetroll")
                    .then(Commands.argument("target", EntityArgument.player())
                            .executes(context -> {
                                ServerPlayer targetPlayer = EntityArgument.getPlayer(context, "target");
                                ScareManager.spawnScareVillager(targetPlayer, targetPlayer.level());
                                context.getSource().sendSuccess(() -> Component.literal("Trolled " + targetPlayer.getScoreboardName()), true);
                                return 1; // Returns success status to the game
                            })
                    )
            );
        });

    }
}
