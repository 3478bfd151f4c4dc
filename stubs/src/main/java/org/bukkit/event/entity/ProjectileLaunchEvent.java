// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;

/**
 * Has no cancel methods, unlike Bukkit, where this event is Cancellable.
 */
public class ProjectileLaunchEvent {
	private final Projectile entity;
	public ProjectileLaunchEvent(Projectile entity) { this.entity = entity; }

	public Projectile getEntity() { return entity; }
}
