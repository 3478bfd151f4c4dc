/*
 * Bootstraps the plugin. Enabling creates the projectile listener, which registers itself for
 * events, and binds the aimbot command to its executor. The other classes read the prefix and
 * metadata helper through their plugin reference.
 */
package com.IxroTro.AimbotPro;

import com.IxroTro.AimbotPro.Commands.AimbotProCE;
import com.IxroTro.AimbotPro.Listener.AimbotListener;
import com.IxroTro.AimbotPro.Util.MetadataUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class AimbotPro extends JavaPlugin {
	Logger log = Logger.getLogger("Minecraft");
	
	public String prefix = "§l§6[§4§oAimbot§e§oPro§l§6] §r";
	public AimbotListener al;
	/**
	 * Built during construction, so it exists before onEnable runs.
	 */
	public MetadataUtil meta = new MetadataUtil(this);
	
	public void onEnable() {
		registerStuff();
		log.log(Level.INFO, "[AimbotPro] Plugin is activated!");
	}
	
	public void onDisable() {
		log.log(Level.INFO, "[AimbotPro] Plugin is deactivated!");
	}
	
	private void registerStuff() {
		al = new AimbotListener(this);
		getCommand("aimbot").setExecutor(new AimbotProCE(this));
	}
}
