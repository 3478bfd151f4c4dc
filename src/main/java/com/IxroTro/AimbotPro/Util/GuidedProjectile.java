/*
 * Steers one projectile toward a nearby living entity. A task runs every tick: it searches for a
 * target when none is held, drops a dead one, and otherwise points the velocity at the target's
 * eyes. It stops when the projectile is dead or grounded, or, for arrows, on a hit event with its
 * UUID.
 */
package com.IxroTro.AimbotPro.Util;

import com.IxroTro.AimbotPro.AimbotPro;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.util.Vector;

public class GuidedProjectile implements Listener{
    private AimbotPro plugin;
    private Projectile projectile;
    private UUID id;
    /**
     * -1 means no task is running, which lets destroy act only once even if both stop paths fire.
     */
    private int task = -1;
    private Entity target;

    public GuidedProjectile(AimbotPro aimbotPro, Projectile projectile) {
    	plugin = aimbotPro;
        this.projectile = projectile;
        id = projectile.getUniqueId();
        // Only arrows listen for hits; other projectiles stop through the tick check alone.
        if (projectile instanceof Arrow) plugin.getServer().getPluginManager().registerEvents(this, plugin);
        guide();
    }
    
    private void guide() {
        task = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            @Override
            public void run() {
                if (projectile.isDead() || projectile.isOnGround()) {
                	destroy();
                	return;
                } else {
                	// A target is kept until it dies, even if a closer one appears. On the tick it
                	// dies the projectile is not steered, and a new search runs on the next tick.
                	if (target == null) findTarget();
                	else if (target.isDead()) target = null;
                	else {
                		// The cast holds because findTarget only stores LivingEntity instances.
                		Location t = ((LivingEntity) target).getEyeLocation();
                		Location s = projectile.getLocation();
                		// The direction has length 1, so the new velocity has length 1.5 whatever
                		// the previous speed.
                		projectile.setVelocity(calculateVelocity(s, t).multiply(1.5));
                	}
                }
            }
        }, 0, 1);
    }
    
    private void findTarget() {
    	LivingEntity s = projectile.getShooter();
    	Location loc = projectile.getLocation();
    	// The search box reaches 10 blocks each way, so any candidate is well under 3000 away and
    	// the first valid one replaces this start value.
    	double lowdist = 3000;
    	for(Entity e: projectile.getNearbyEntities(10, 10, 10)) {
    		if(e instanceof LivingEntity){
    			boolean valid = true;
    			if(e instanceof Player && ((Player) e).getGameMode() == GameMode.CREATIVE) valid = false;
    			else if(e.getUniqueId().equals(s.getUniqueId())) valid = false;
    			else if(!(s instanceof Player) && !(e instanceof Player)) valid = false;
    			if(valid){
    				double dist = loc.distance(e.getLocation());
    				if(dist < lowdist){
    					lowdist = dist;
    					target = e;
    				}
    			}
    		}
    	}
    }
    
    // Unit vector pointing from l1 towards l2.
    private Vector calculateVelocity(Location l1, Location l2) {
    	double dX = l1.getX() - l2.getX();
        double dY = l1.getY() - l2.getY();
        double dZ = l1.getZ() - l2.getZ();
        double yaw = Math.atan2(dZ, dX);
        double pitch = Math.atan2(Math.sqrt(dZ * dZ + dX * dX), dY) + Math.PI;
        double x = Math.sin(pitch) * Math.cos(yaw);
        double y = Math.sin(pitch) * Math.sin(yaw);
        double z = Math.cos(pitch);
        return new Vector(x, z, y);
    }
    
    private void destroy(){
        if (task != -1){
            plugin.getServer().getScheduler().cancelTask(task);
            HandlerList.unregisterAll(this);
            task = -1;
            target = null;
        }
    }
    
    @EventHandler(priority = EventPriority.LOW)
    void onProjectileHit(ProjectileHitEvent event) {
    	// Every instance receives every hit event, so the UUID check stops each one only on its
    	// own projectile's hit.
    	if (!event.getEntity().getUniqueId().equals(id)) return;
        destroy();
    }
}
