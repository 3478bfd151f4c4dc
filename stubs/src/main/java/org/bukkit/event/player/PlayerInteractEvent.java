// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;

public class PlayerInteractEvent {
	private final Player player;
	private final Action action;
	private final Block block;
	private final BlockFace face;
	private boolean cancelled;

	public PlayerInteractEvent(Player player, Action action, Block block, BlockFace face) {
		this.player = player;
		this.action = action;
		this.block = block;
		this.face = face;
	}

	public Player getPlayer() { return player; }
	public Action getAction() { return action; }
	public Block getClickedBlock() { return block; }
	public BlockFace getBlockFace() { return face; }
	public boolean isCancelled() { return cancelled; }
	/**
	 * A plain flag here; Bukkit's setCancelled also denies both block and item use.
	 */
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
