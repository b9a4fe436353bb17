// Stand-in for Fabric API.
package net.fabricmc.fabric.api.command.v2;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.commands.Commands;

public interface CommandRegistrationCallback {
	Event<CommandRegistrationCallback> EVENT = new Event<>();

	/**
	 * The dispatcher is Commands here, where Fabric passes Brigadier's.
	 */
	void register(Commands dispatcher, Object registryAccess, Object environment);
}
