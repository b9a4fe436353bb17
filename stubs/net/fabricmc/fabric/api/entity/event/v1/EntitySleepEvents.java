// Stand-in for Fabric API.
package net.fabricmc.fabric.api.entity.event.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public interface EntitySleepEvents {
	/**
	 * This is a BiConsumer here, where Fabric uses its StopSleeping listener.
	 */
	Event<BiConsumer<Entity, BlockPos>> STOP_SLEEPING = new Event<>();
}
