/*
 * Ties the metadata flag to behaviour. Any projectile launched by an entity carrying the "Aimbot"
 * key is handed to a homing helper. Right-clicking a block with one of the named spawn eggs spawns
 * the matching mob already flagged, so its shots home too.
 */
package com.IxroTro.AimbotPro.Listener;

import com.IxroTro.AimbotPro.AimbotPro;
import com.IxroTro.AimbotPro.Util.GuidedProjectile;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AimbotListener implements Listener {
	AimbotPro plugin;
	
	public AimbotListener(AimbotPro aimbotPro) {
		plugin = aimbotPro;
		// Registering in the constructor means creating the object is enough for both handlers to
		// receive events.
		aimbotPro.getServer().getPluginManager().registerEvents(this, aimbotPro);
	}
	
    @EventHandler(priority = EventPriority.NORMAL)
    public void onProjectileLaunch(ProjectileLaunchEvent event) {
        Projectile pr = event.getEntity();
        Entity s = pr.getShooter();
    	// Players get the flag from the command and spawned mobs from the interact handler;
    	// unflagged shooters launch normally.
    	if(!plugin.meta.hasKey(s, "Aimbot")) return;
    	// The helper schedules its own repeating task in its constructor, so no reference is kept
    	// here.
    	new GuidedProjectile(plugin, pr);
    }
    
    @EventHandler(priority = EventPriority.LOW)
    public void onPlayerInteract(PlayerInteractEvent event){
    	Player p = event.getPlayer();
    	if (event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
    	ItemStack hand = p.getItemInHand();
    	if (hand == null) return;
    	if (hand.getType() != Material.MONSTER_EGG) return;
   	    if (!hand.hasItemMeta()) return;
    	ItemMeta im = hand.getItemMeta();
        if (!im.hasDisplayName()) return;
        // The mob appears in the block next to the clicked face; for example, clicking the top of
        // a block at y=64 spawns it at y=65.
        Location s = event.getClickedBlock().getRelative(event.getBlockFace()).getLocation();
        LivingEntity e = null;
        switch(im.getDisplayName()){
        case "Aimbot Skeleton":
        	// Cancelling stops the egg's normal use, so only this flagged mob is spawned.
        	event.setCancelled(true);
        	e = (LivingEntity)s.getWorld().spawnEntity(s, EntityType.SKELETON);
            EntityEquipment ee = e.getEquipment();
            ee.setItemInHand(new ItemStack(Material.BOW));
        	break;
        case "Aimbot Ghast":
        	event.setCancelled(true);
        	e = (LivingEntity)s.getWorld().spawnEntity(s, EntityType.GHAST);
        	break;
        case "Aimbot Blaze":
        	event.setCancelled(true);
        	e = (LivingEntity)s.getWorld().spawnEntity(s, EntityType.BLAZE);
        	break;
        case "Aimbot Witch":
        	event.setCancelled(true);
        	e = (LivingEntity)s.getWorld().spawnEntity(s, EntityType.WITCH);
        	break;
        // Eggs with any other name leave the event alone and are not consumed.
        default: return;
        }
        plugin.meta.set(e, "Aimbot", true);
        // One egg is used per spawn; a stack of 1 drops to 0, and the hand is then set to air.
        hand.setAmount(hand.getAmount() - 1);
        if (hand.getAmount() == 0) p.setItemInHand(new ItemStack(Material.AIR));
        else p.setItemInHand(hand);
    }
}
