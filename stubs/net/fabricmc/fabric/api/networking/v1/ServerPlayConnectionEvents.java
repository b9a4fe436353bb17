// Stand-in for Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public interface ServerPlayConnectionEvents {
	Event<Join> JOIN = new Event<>();

	interface Join {
		/**
		 * The server argument is a ServerLevel, where Fabric passes a MinecraftServer.
		 */
		void onPlayReady(Handler handler, Object sender, ServerLevel server);
	}

	record Handler(ServerPlayer getPlayer) {}
}
