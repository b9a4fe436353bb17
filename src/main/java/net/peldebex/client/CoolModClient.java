/*
 * Empty client initializer; the mod does all its work server-side.
 */
package net.peldebex.client;

import net.fabricmc.api.ClientModInitializer;

public class CoolModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
