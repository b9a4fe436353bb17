// Stand-in for Minecraft.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
	public Vec3 subtract(Vec3 other) { return new Vec3(x - other.x, y - other.y, z - other.z); }

	/**
	 * A zero-length vector gives NaN here, whereas Minecraft returns the zero vector.
	 */
	public Vec3 normalize() {
		double length = Math.sqrt(dot(this));
		return new Vec3(x / length, y / length, z / length);
	}

	public double dot(Vec3 other) { return x * other.x + y * other.y + z * other.z; }
}
