// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.metadata.*;
import org.bukkit.plugin.java.*;
import org.bukkit.util.Vector;

public class Entity {
	public final EntityType type;
	public final int id;
	public String name;
	public Location location;
	public Vector velocity = new Vector(0, 0, 0);
	public boolean dead, onGround;
	public final Map<String, Map<JavaPlugin, Object>> metadata = new TreeMap<>();

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
		List<Entity> all = location.getWorld().entities;
		id = all.size() + 1;
		all.add(this);
	}

	public UUID getUniqueId() { return new UUID(0, id); } // equal, not the same object
	public boolean isDead() { return dead; }
	public boolean isOnGround() { return onGround; }
	public Location getLocation() { return location; }
	public void setVelocity(Vector v) { velocity = v; }
	/**
	 * Compares entity locations only, and skips dead ones, where Bukkit tests bounding boxes grown
	 * by x, y and z.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity e : location.getWorld().entities)
			if (e != this && !e.dead && Math.abs(e.location.getX() - location.getX()) <= x
					&& Math.abs(e.location.getY() - location.getY()) <= y && Math.abs(e.location.getZ() - location.getZ()) <= z) near.add(e);
		return near;
	}

	public void setMetadata(String key, FixedMetadataValue v) { metadata.computeIfAbsent(key, k -> new HashMap<>()).put(v.plugin, v.value); }
	public boolean hasMetadata(String key) { return metadata.containsKey(key); }

	public void removeMetadata(String key, JavaPlugin plugin) {
		metadata.computeIfPresent(key, (k, values) -> {
			values.remove(plugin);
			return values.isEmpty() ? null : values;
		});
	}

	public String toString() { return name != null ? name : type + "#" + id; }
}
