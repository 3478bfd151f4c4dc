// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.*;

public class World {
	public final List<Entity> entities = new ArrayList<>();
	/**
	 * Always builds a plain LivingEntity, unlike Bukkit, which returns the type's own subclass
	 * such as Skeleton.
	 */
	public Entity spawnEntity(Location location, EntityType type) { return new LivingEntity(type, location); }
}
