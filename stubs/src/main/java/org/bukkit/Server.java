// Bukkit server stand-in: runs the plugin from console lines in a flat world.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.*;

public class Server {
	public final World world = new World();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = System.out::println;
	private JavaPlugin plugin;

	public Server() { HandlerList.handlers.clear(); }

	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }

	/** args[0]: the plugin jar. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");)
			try {
				if (!line.isEmpty()) server.run(line);
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		server.plugin.onDisable();
	}

	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put((String) name, new PluginCommand());
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.server = this;
		plugin.onEnable();
		return plugin;
	}

	/** Returns the entity created or the event fired, if any. */
	public Object run(String line) throws Exception {
		String[] a = line.trim().split("\\s+");
		switch (a[0]) {
		case "join": return new Player(a[1], at(a, 2));
		case "perm": player(a[1]).permissions.add(a[2]); return null;
		case "gamemode": player(a[1]).gameMode = GameMode.valueOf(a[2].toUpperCase()); return null;
		case "spawn": return world.spawnEntity(at(a, 2), EntityType.valueOf(a[1].toUpperCase()));
		case "as": command(player(a[1]), Arrays.copyOfRange(a, 2, a.length)); return null;
		case "click":
			return pluginManager.callEvent(new PlayerInteractEvent(player(a[1]), Action.RIGHT_CLICK_BLOCK, new Block(at(a, 2)), BlockFace.valueOf(a[5].toUpperCase())));
		case "shoot":
			LivingEntity s = (LivingEntity) find(a[1]);
			Location d = at(a, 2);
			Vector v = new Vector(d.getX(), d.getY(), d.getZ());
			// Every shooter other than a player or skeleton gets a plain fireball here, whereas in
			// the game blazes fire small fireballs and witches throw potions.
			Projectile p = s instanceof Player || s.type == EntityType.SKELETON ? new Arrow(s, v) : new Projectile(EntityType.FIREBALL, s, v);
			return pluginManager.callEvent(new ProjectileLaunchEvent(p)).getEntity();
		case "tick": for (int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; n > 0; n--) tick(); return null;
		case "kill": find(a[1]).dead = true; return null;
		case "list":
			for (Entity e : world.entities)
				System.out.println(e.id + " " + e + " at " + e.location + " v" + e.velocity + (e.dead ? " dead" : e.onGround ? " on ground" : "")
						+ " " + e.metadata.keySet() + (e instanceof LivingEntity ? " items " + ((LivingEntity) e).getEquipment().slots : ""));
			return null;
		default: command(console, a); return null;
		}
	}

	/** Runs the tasks, then moves projectiles: they land at y <= 0 or hit an eye within 1.5. */
	public void tick() throws Exception {
		scheduler.tick();
		for (Entity e : world.entities.toArray(new Entity[0])) {
			if (!(e instanceof Projectile) || e.dead || e.onGround) continue;
			e.velocity.y -= 0.05;
			Location l = e.location = e.location.add(e.velocity.x, e.velocity.y, e.velocity.z);
			// Landing fires no ProjectileHitEvent here, while Bukkit also fires that event when a
			// projectile hits a block.
			if (l.getY() <= 0) {
				e.onGround = true;
				e.velocity = new Vector(0, 0, 0);
				System.out.println(e + " landed");
				continue;
			}
			Entity hit = null;
			double nearest = 1.5;
			for (Entity o : world.entities) {
				if (!(o instanceof LivingEntity) || o.dead || o == ((Projectile) e).getShooter()) continue;
				double d = ((LivingEntity) o).getEyeLocation().distance(l);
				if (d <= nearest) {
					nearest = d;
					hit = o;
				}
			}
			if (hit == null) continue;
			pluginManager.callEvent(new ProjectileHitEvent((Projectile) e));
			e.dead = true;
			System.out.println(e + " hit " + hit);
		}
	}

	private void command(CommandSender sender, String[] a) {
		PluginCommand c = commands.get(a[0]);
		if (c == null) throw new IllegalArgumentException("Unknown command: " + a[0]);
		c.executor.onCommand(sender, c, a[0], Arrays.copyOfRange(a, 1, a.length));
	}

	private Location at(String[] a, int i) {
		return new Location(world, Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]));
	}

	private Entity find(String key) {
		for (Entity e : world.entities) if (key.equals(e.name) || key.equals("" + e.id)) return e;
		throw new IllegalArgumentException("No such entity: " + key);
	}

	private Player player(String name) { return (Player) find(name); }
}
