// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.*;
import org.bukkit.command.*;

public class JavaPlugin {
	public Server server;
	public Server getServer() { return server; }
	public PluginCommand getCommand(String name) { return server.commands.get(name); }
	public void onEnable() {}
	public void onDisable() {}
}
