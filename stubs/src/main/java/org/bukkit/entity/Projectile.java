// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Projectile extends Entity {
	private final LivingEntity shooter;

	public Projectile(EntityType type, LivingEntity shooter, Vector velocity) {
		super(type, shooter.getEyeLocation());
		this.shooter = shooter;
		this.velocity = velocity;
	}

	public LivingEntity getShooter() { return shooter; }
}
