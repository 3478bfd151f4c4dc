// Bukkit API stand-in.
package org.bukkit.metadata;

import org.bukkit.plugin.java.*;

public class FixedMetadataValue {
	public final JavaPlugin plugin;
	public final Object value;
	public FixedMetadataValue(JavaPlugin plugin, Object value) { this.plugin = plugin; this.value = value; }
}
