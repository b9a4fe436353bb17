// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.Optional;

public record BlockState(boolean blocksMotion) {
	public static final BlockState AIR = new BlockState(false), STONE = new BlockState(true);

	/**
	 * Always empty here, whereas Minecraft returns a FluidState.
	 */
	public Optional<Object> getFluidState() { return Optional.empty(); }
}
