// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.*;
import org.bukkit.inventory.meta.*;

public class ItemStack {
	private final Material type;
	private int amount;
	private final short data;
	private ItemMeta meta;

	public ItemStack(Material type) { this(type, 1, (short) 0); }
	public ItemStack(Material type, int amount, short data) { this.type = type; this.amount = amount; this.data = data; }

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public boolean hasItemMeta() { return meta != null; }
	/** A copy: changes reach the stack only through setItemMeta. */
	public ItemMeta getItemMeta() { return copy(meta); }
	public void setItemMeta(ItemMeta meta) { this.meta = copy(meta); }

	/**
	 * Copies only the display name. A null meta gives an empty one, even for AIR, where Bukkit's
	 * getItemMeta returns null.
	 */
	private static ItemMeta copy(ItemMeta meta) {
		ItemMeta c = new ItemMeta();
		if (meta != null) c.setDisplayName(meta.getDisplayName());
		return c;
	}

	public String toString() { return type + " x" + amount + ":" + data + (meta == null ? "" : " " + meta.getDisplayName()); }
}
