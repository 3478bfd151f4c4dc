// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.*;

public class PlayerInventory extends EntityEquipment {
	/**
	 * Puts each stack in the first AIR slot or a new slot, without merging into like stacks or any
	 * size cap, unlike Bukkit.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int s = 0;
			while (s < slots.size() && slots.get(s).getType() != Material.AIR) s++;
			if (s < slots.size()) slots.set(s, item);
			else slots.add(item);
		}
	}
}
