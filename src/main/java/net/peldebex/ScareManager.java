/*
 * Spawns a frozen wandering trader near a player as a jump scare and removes it again on a timer.
 * tryTriggerScare gates on darkness, and spawnScareVillager finds a floor spot and spawns the
 * trader facing the player. It then polls every 100 ms whether the player looks at it: the first
 * look plays the sound and schedules removal, and with no look the trader is removed after 10
 * seconds. The background scheduler only does the timing, and each check and removal is posted
 * back to the server thread.
 */
package net.peldebex;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ScareManager {
    /**
     * A daemon thread, so pending timers never keep the JVM from exiting.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });

    public static boolean tryTriggerScare(ServerPlayer player) {
        ServerLevel level = player.level();
        BlockPos playerPos = player.blockPosition();

        int blockLight = level.getBrightness(LightLayer.BLOCK, playerPos);
        int skyLight = level.getBrightness(LightLayer.SKY, playerPos);
        // The brighter of the two layers decides: block light 3 and sky light 0 give 3, which is
        // below 7 and spawns.
        int totalLight = Math.max(blockLight, skyLight);

        if (totalLight < 7) {
            return spawnScareVillager(player, level);
        }

        return false;
    }

    public static boolean spawnScareVillager(ServerPlayer player, ServerLevel level) {

        double yawRadians = Math.toRadians(player.getYRot());
        double offsetX = Math.sin(yawRadians) * 2.5;
        // With Minecraft's yaw, where 0 faces +Z, this points opposite the facing: yaw 0 gives
        // offset (0, -2.5), which is 2.5 blocks behind the player.
        double offsetZ = -Math.cos(yawRadians) * 2.5;

        int spawnX = (int) Math.floor(player.getX() + offsetX);
        int spawnZ = (int) Math.floor(player.getZ() + offsetZ);
        int playerY = (int) Math.floor(player.getY());

        int spawnY = playerY;
        boolean foundValidSpot = false;

        for (int yOffset = 0; yOffset <= 4; yOffset++) {
            // Tries the player's level first, then one up and one down, out to four each way, with
            // upward winning at equal distance.
            int[] checkPositions = {playerY + yOffset, playerY - yOffset};

            for (int testY : checkPositions) {
                BlockPos groundPos = new BlockPos(spawnX, testY - 1, spawnZ);
                BlockPos legsPos = new BlockPos(spawnX, testY, spawnZ);
                BlockPos headPos = new BlockPos(spawnX, testY + 1, spawnZ);

                BlockState groundState = level.getBlockState(groundPos);
                BlockState legsState = level.getBlockState(legsPos);
                BlockState headState = level.getBlockState(headPos);

                boolean hasAirGap = !legsState.blocksMotion() && legsState.getFluidState().isEmpty()
                        && !headState.blocksMotion() && headState.getFluidState().isEmpty();

                // Needs two free, fluid-free blocks for the trader's body on top of a solid block.
                if (hasAirGap && groundState.blocksMotion()) {
                    spawnY = testY;
                    foundValidSpot = true;
                    break;
                }
            }
            if (foundValidSpot) break;
        }

        if (!foundValidSpot) return false;

        // create can return null, in which case nothing is scheduled and false is returned.
        WanderingTrader stalker = EntityType.WANDERING_TRADER.create(level, EntitySpawnReason.LOAD);
        if (stalker != null) {

            // Anchor the villager precisely at our calculated environmental height
            stalker.setPos(spawnX + 0.5, spawnY, spawnZ + 0.5);
            stalker.lookAt(EntityAnchorArgument.Anchor.EYES, player.getEyePosition());
            // Without AI the trader stays put and keeps facing the player.
            stalker.setNoAi(true);
            stalker.setInvulnerable(true);
            level.addFreshEntity(stalker);

            // Atomic because the server thread sets it and the scheduler's timeout task reads it.
            AtomicBoolean soundPlayed = new AtomicBoolean(false);

            ScheduledFuture<?> lookCheckTask = SCHEDULER.scheduleAtFixedRate(() -> level.getServer().execute(() -> {
                if (stalker.isRemoved() || soundPlayed.get()) return;

                Vec3 playerLookVec = player.getLookAngle();
                Vec3 toVillagerVec = stalker.getEyePosition().subtract(player.getEyePosition()).normalize();
                // Both vectors are unit length, so the dot product is the cosine of the angle
                // between them; above 0.75 means the trader is within about 41 degrees of the
                // player's view.
                double dotProduct = playerLookVec.dot(toVillagerVec);

                if (dotProduct > 0.75) {
                    soundPlayed.set(true);
                    level.playSound(null, stalker.getX(), stalker.getY(), stalker.getZ(), ModSounds.COMPRAMOS, SoundSource.MASTER, 1.0F, 1.0F);
                    long soundDurationMs = 3500;
                    // Removal waits 3500 ms so the sound can finish first.
                    SCHEDULER.schedule(() -> level.getServer().execute(stalker::discard), soundDurationMs, TimeUnit.MILLISECONDS);
                }
            }), 0, 100, TimeUnit.MILLISECONDS);

            SCHEDULER.schedule(() -> {
                lookCheckTask.cancel(true);
                // A trader that was seen is left to the removal scheduled after the sound.
                if (!soundPlayed.get()) {
                    level.getServer().execute(stalker::discard);
                }
            }, 10_000, TimeUnit.MILLISECONDS);
        }
        return stalker != null;
    }
}
