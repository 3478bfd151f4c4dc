// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	private final Location location;
	public Block(Location location) { this.location = location; }

	/**
	 * Keeps fractional coordinates, unlike Bukkit's whole-number block positions.
	 */
	public Block getRelative(BlockFace face) { return new Block(location.add(face.x, face.y, face.z)); }
	public Location getLocation() { return location; }
}
