/*
 * Handles the aimbot command for players. "on" and "off" add or remove the per-player "Aimbot"
 * metadata key that the launch listener checks. "give" hands out a stack of renamed spawn eggs,
 * and the interact listener matches their exact display names to spawn flagged mobs. Every path
 * sends a message and returns true.
 */
package com.IxroTro.AimbotPro.Commands;

import com.IxroTro.AimbotPro.AimbotPro;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AimbotProCE implements CommandExecutor {
	AimbotPro plugin;

	public AimbotProCE(AimbotPro aimbotPro) {
		plugin = aimbotPro;
	}
	
	public boolean onCommand(final CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders get a stdout line instead of a chat reply, since every branch below
		// needs a Player.
		if (!(sender instanceof Player)){
			System.out.println("Command can't be run by console!");
			return true;
		}
		final Player p = (Player) sender;
		if (args.length == 0) {p.sendMessage("§cInvalid usage!\n§6/aimbot <on/off>\n§6/aimbot give <skeleton/ghast/blaze/witch>"); return true;}
		boolean enabled = false;
		// The state is just whether the key is present, which lets on and off refuse a redundant
		// toggle.
		if (plugin.meta.hasKey(p, "Aimbot")) enabled = true;
		// Lower-casing makes subcommands case-insensitive, so "ON" and "On" both reach the on
		// branch.
		switch(args[0].toLowerCase()) {
		case "on":
			if (!p.hasPermission("AimbotPro.toggle")) {p.sendMessage("§cYou don't have permissions for this command!"); return true;}
			if (enabled) {p.sendMessage(plugin.prefix + "§cYour aimbot is already enabled!"); return true;}
			plugin.meta.set(p, "Aimbot", true);
			p.sendMessage(plugin.prefix + "§aYour aimbot has been §eenabled§a.");
			return true;
		case "off":
			if (!p.hasPermission("AimbotPro.toggle")) {p.sendMessage("§cYou don't have permissions for this command!"); return true;}
			if (!enabled) {p.sendMessage(plugin.prefix + "§cYour aimbot is already disabled!"); return true;}
			plugin.meta.remove(p, "Aimbot");
			p.sendMessage(plugin.prefix + "§aYour aimbot has been §edisabled§a.");
			return true;
		case "give":
			if (!p.hasPermission("AimbotPro.give")) {p.sendMessage("§cYou don't have permissions for this command!"); return true;}
			// "give" needs exactly the subcommand and one mob name, so "/aimbot give" alone or
			// extra words get the usage text.
			if (args.length != 2) {p.sendMessage("§cInvalid usage!\n§6/aimbot give <skeleton/ghast/blaze/witch>"); return true;}
			switch(args[1].toLowerCase()){
			case "skeleton":
				// Each stack holds 64 eggs; the display name, not the numeric data value, is what
				// the listener matches.
				ItemStack segg = new ItemStack(Material.MONSTER_EGG, 64, (short) 51);
				rename(segg, "Aimbot Skeleton");
				p.getInventory().addItem(segg);
				p.sendMessage(plugin.prefix + "§aHere are your §6Aimbot Skeleton §aeggs!");
				return true;	
			case "ghast":
				ItemStack gegg = new ItemStack(Material.MONSTER_EGG, 64, (short) 56);
				rename(gegg, "Aimbot Ghast");
				p.getInventory().addItem(gegg);
				p.sendMessage(plugin.prefix + "§aHere are your §6Aimbot Ghast §aeggs!");
				return true;
			case "blaze":
				ItemStack begg = new ItemStack(Material.MONSTER_EGG, 64, (short) 61);
				rename(begg, "Aimbot Blaze");
				p.getInventory().addItem(begg);
				p.sendMessage(plugin.prefix + "§aHere are your §6Aimbot Blaze §aeggs!");
				return true;
			case "witch":
				ItemStack wegg = new ItemStack(Material.MONSTER_EGG, 64, (short) 66);
				rename(wegg, "Aimbot Witch");
				p.getInventory().addItem(wegg);
				p.sendMessage(plugin.prefix + "§aHere are your §6Aimbot Witch §aeggs!");
				return true;
			default: p.sendMessage(plugin.prefix + "§cInvalid monster name!"); return true;
			}
		default: p.sendMessage("§cInvalid usage!\n§6/aimbot <on/off>\n§6/aimbot give <skeleton/ghast/blaze/witch>"); return true;
		}
	}
	
	/**
	 * The name is set on the item meta and written back with setItemMeta so the stack carries it.
	 * It must match the listener's switch cases character for character.
	 */
	private void rename(ItemStack i, String name) {
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
	}
}
