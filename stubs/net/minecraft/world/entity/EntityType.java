// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;

public enum EntityType {
	WANDERING_TRADER;

	/**
	 * Never returns null, unlike Minecraft's create.
	 */
	public WanderingTrader create(ServerLevel level, EntitySpawnReason reason) { return new WanderingTrader(level); }
}
