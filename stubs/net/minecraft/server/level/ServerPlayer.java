// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
	private final String name;

	/**
	 * Every player starts at 0.5, 64, 0.5, unlike Minecraft.
	 */
	public ServerPlayer(ServerLevel level, String name) { super(level); this.name = name; setPos(0.5, 64, 0.5); }

	public String getScoreboardName() { return name; }
}
