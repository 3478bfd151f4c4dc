// Bukkit API stand-in.
package org.bukkit;

public class Location {
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	/**
	 * Makes a new Location; Bukkit's add changes this one instead.
	 */
	public Location add(double dx, double dy, double dz) { return new Location(world, x + dx, y + dy, z + dz); }
	public double distance(Location o) { return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z)); }
	public String toString() { return String.format("(%.2f, %.2f, %.2f)", x, y, z); }
}
