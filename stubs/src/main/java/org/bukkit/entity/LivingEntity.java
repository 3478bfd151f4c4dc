// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.inventory.*;

public class LivingEntity extends Entity {
	EntityEquipment equipment = new EntityEquipment();

	public LivingEntity(EntityType type, Location location) { super(type, location); }
	/**
	 * A fixed 1.6 above the feet for every type, unlike Bukkit, which uses each entity's own eye
	 * height.
	 */
	public Location getEyeLocation() { return location.add(0, 1.6, 0); }
	public EntityEquipment getEquipment() { return equipment; }
}
