// Stand-in for Minecraft.
package net.minecraft.world.entity.npc.wanderingtrader;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class WanderingTrader extends Entity {
	/**
	 * Takes no entity type, unlike Minecraft's WanderingTrader constructor.
	 */
	public WanderingTrader(ServerLevel level) { super(level); }
}
