// Stand-in for Minecraft's entity; nothing moves, turns or harms it.
package net.minecraft.world.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class Entity {
	private final ServerLevel level;
	private final UUID uuid = UUID.randomUUID();
	private final Random random = new Random();
	private double x, y, z;
	private float yRot;

	public Entity(ServerLevel level) { this.level = level; }
	public ServerLevel level() { return level; }
	public UUID getUUID() { return uuid; }
	public Random getRandom() { return random; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public Vec3 getEyePosition() { return new Vec3(x, y + 1.62, z); }
	/**
	 * Ignores pitch, whereas Minecraft's look angle also tilts with xRot.
	 */
	public Vec3 getLookAngle() { return new Vec3(-Math.sin(Math.toRadians(yRot)), 0, Math.cos(Math.toRadians(yRot))); }
	public boolean isRemoved() { return !level.entities.contains(this); }
	/**
	 * The body is empty, so the entity never turns, unlike Minecraft.
	 */
	public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {}
	/**
	 * The body is empty, so no flag is kept, unlike Minecraft.
	 */
	public void setNoAi(boolean noAi) {}
	public void setInvulnerable(boolean invulnerable) {}
	public void discard() { level.entities.remove(this); }
}
