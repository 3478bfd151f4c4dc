/*
 * Stores, checks and removes entity metadata by key, with this plugin recorded as the owner when
 * setting and removing.
 */
package com.IxroTro.AimbotPro.Util;

import com.IxroTro.AimbotPro.AimbotPro;

import org.bukkit.entity.Entity;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Tags entities with metadata owned by this plugin.
 */
public class MetadataUtil {
	private AimbotPro plugin;

	public MetadataUtil(AimbotPro aimbotPro) {
		plugin = aimbotPro;
	}
	
	/**
	 * True when any plugin holds the key, not only this one.
	 */
	public boolean hasKey(Entity e, String key) {
		return e.hasMetadata(key);
	}
	
	public void set(Entity e, String key, Object value) {
		e.setMetadata(key, new FixedMetadataValue(plugin, value));
	}
	
	public void remove(Entity e, String key) {
		e.removeMetadata(key, plugin);
	}
}
