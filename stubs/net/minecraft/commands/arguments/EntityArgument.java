// Stand-in for Minecraft.
package net.minecraft.commands.arguments;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument {
	public static EntityArgument player() { return new EntityArgument(); }
	/**
	 * A missing player throws IllegalArgumentException here, not CommandSyntaxException as in
	 * Minecraft.
	 */
	public static ServerPlayer getPlayer(Commands.Context context, String name) {
		return context.getSource().getPlayerByName(context.arguments().get(name));
	}
}
