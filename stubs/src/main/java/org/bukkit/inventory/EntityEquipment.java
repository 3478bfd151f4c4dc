// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;

public class EntityEquipment {
	/** Slot 0 is the hand. */
	public final List<ItemStack> slots = new ArrayList<>();

	public ItemStack getItemInHand() { return slots.isEmpty() ? null : slots.get(0); }

	public void setItemInHand(ItemStack item) {
		if (slots.isEmpty()) slots.add(item);
		else slots.set(0, item);
	}
}
