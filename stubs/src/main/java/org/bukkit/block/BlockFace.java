// Bukkit API stand-in.
package org.bukkit.block;

public enum BlockFace {
	/**
	 * Only the six axis faces; Bukkit also has SELF and diagonal faces such as NORTH_EAST.
	 */
	UP(0, 1, 0), DOWN(0, -1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), EAST(1, 0, 0), WEST(-1, 0, 0);
	final int x, y, z;

	BlockFace(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
}
