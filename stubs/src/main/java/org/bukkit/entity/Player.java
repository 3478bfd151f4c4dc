// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.inventory.*;

public class Player extends LivingEntity implements CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
		equipment = new PlayerInventory();
	}

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	/**
	 * Only names added to the set count, where Bukkit also grants unset permissions by their
	 * defaults, such as to ops.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public PlayerInventory getInventory() { return (PlayerInventory) equipment; }
	public ItemStack getItemInHand() { return equipment.getItemInHand(); }
	public void setItemInHand(ItemStack item) { equipment.setItemInHand(item); }
	public GameMode getGameMode() { return gameMode; }
}
