// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Arrow extends Projectile {
	public Arrow(LivingEntity shooter, Vector velocity) { super(EntityType.ARROW, shooter, velocity); }
}
