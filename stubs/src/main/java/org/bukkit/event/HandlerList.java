// Bukkit API stand-in.
package org.bukkit.event;

import java.lang.reflect.*;
import java.util.*;

public class HandlerList {
	/**
	 * One static list for all event types, where Bukkit keeps a HandlerList per event class.
	 */
	public static final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
	public static void unregisterAll(Listener listener) { handlers.removeIf(h -> h.getKey() == listener); }
}
